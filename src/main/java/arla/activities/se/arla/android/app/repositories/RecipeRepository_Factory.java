/*
 * Builds a RecipeRepository from nine dependencies. get() fetches three databases, a network
 * client, share, profile, ratings cache and dispatcher from their providers, and forwards the
 * tracker provider without fetching it. newInstance takes the same values in the same order, so
 * the argument order must match the constructor exactly.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.Database;
import arla.activities.se.arla.android.app.datasources.IRatingsCache;
import arla.activities.se.arla.android.app.datasources.Share;
import arla.activities.se.arla.android.app.datasources.SingleUserProfile;
import arla.activities.se.arla.android.network.Network;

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
public final class RecipeRepository_Factory implements Factory<RecipeRepository> {
  public Provider<Database> databaseProvider;

  // The three Database providers share one type, so positions one to three are the only thing that
  // keeps each database in its intended slot.
  public Provider<Database> secondDatabaseProvider;

  public Provider<Database> thirdDatabaseProvider;

  public Provider<Network> networkProvider;

  public Provider<Share> shareProvider;

  public Provider<SingleUserProfile> profileProvider;

  public Provider<IRatingsCache> ratingsCacheProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  // The tracker Provider goes through unfetched as the last argument, while every other dependency
  // is resolved in get().
  public Provider trackerProvider;

  @Override
  public RecipeRepository get() {
    // The providers are called left to right in argument order, one fetch each per call, so each
    // get() may receive new instances if a provider is unscoped.
    return newInstance(databaseProvider.get(), secondDatabaseProvider.get(), thirdDatabaseProvider.get(), networkProvider.get(), shareProvider.get(), profileProvider.get(), ratingsCacheProvider.get(), dispatcherProvider.get(), trackerProvider);
  }

  public static RecipeRepository newInstance(Database database, Database secondDatabase,
      Database thirdDatabase, Network network, Share share, SingleUserProfile profile,
      IRatingsCache ratingsCache, CoroutineDispatcher dispatcher, Provider tracker) {
    return new RecipeRepository(database, secondDatabase, thirdDatabase, network, share, profile, ratingsCache, dispatcher, tracker);
  }
}
