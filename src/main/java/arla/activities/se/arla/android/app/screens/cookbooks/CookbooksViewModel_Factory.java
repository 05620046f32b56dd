/*
 * Builds a CookbooksViewModel from a user-core database and a tracker, fetched from their
 * providers in get().
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookbooksViewModel_Factory implements Factory<CookbooksViewModel> {
  public Provider<UserCoreDatabase> userCoreDatabaseProvider;

  public Provider<ITracker> trackerProvider;

  @Override
  public CookbooksViewModel get() {
    // Both providers must be assigned beforehand, and both are fetched again on every call.
    return newInstance(userCoreDatabaseProvider.get(), trackerProvider.get());
  }

  public static CookbooksViewModel newInstance(UserCoreDatabase userCoreDatabase,
      ITracker tracker) {
    return new CookbooksViewModel(userCoreDatabase, tracker);
  }
}
