/*
 * Builds a DiscoveryRepository from two Database providers, a user profile provider and a
 * dispatcher provider, all fetched in get(). The tracker provider is handed over without being
 * fetched.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.Database;
import arla.activities.se.arla.android.app.datasources.SingleUserProfile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveryRepository_Factory implements Factory<DiscoveryRepository> {
  public Provider<Database> databaseProvider;

  // Both Database providers have the same type, so only argument position tells them apart;
  // swapping them in newInstance would still compile but would wire each database to the wrong
  // role.
  public Provider<Database> otherDatabaseProvider;

  public Provider<SingleUserProfile> profileProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  // This raw Provider is passed on as is, not fetched, so the repository controls when the tracker
  // value is obtained.
  public Provider trackerProvider;

  @Override
  public DiscoveryRepository get() {
    return newInstance(databaseProvider.get(), otherDatabaseProvider.get(), profileProvider.get(), dispatcherProvider.get(), trackerProvider);
  }

  public static DiscoveryRepository newInstance(Database database, Database otherDatabase,
      SingleUserProfile profile, CoroutineDispatcher dispatcher,
      Provider tracker) {
    return new DiscoveryRepository(database, otherDatabase, profile, dispatcher, tracker);
  }
}
