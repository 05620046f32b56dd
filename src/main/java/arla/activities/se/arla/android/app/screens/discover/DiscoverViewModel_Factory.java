/*
 * Builds DiscoverViewModel objects as a Dagger factory. get pulls one value from each of six
 * provider fields and hands them to newInstance, which calls the view model constructor with them
 * in the same order. The providers are read again on each request.
 */
package arla.activities.se.arla.android.app.screens.discover;

import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.repositories.IDiscoveryRepository;
import arla.activities.se.arla.android.app.repositories.IPreferenceRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * Each provider maps to one constructor argument, and get reads all six per call. A null field
   * makes get throw a NullPointerException before anything is built.
   */
  public Provider<IDiscoveryRepository> discoveryRepositoryProvider;

  public Provider<IRecipeRepository> recipeRepositoryProvider;

  public Provider<IPreferenceRepository> preferenceRepositoryProvider;

  public Provider<ITracker> trackerProvider;

  public Provider<UserCoreDatabase> databaseProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public DiscoverViewModel get() {
    // Arguments are read left to right in constructor order. If a provider throws, the remaining
    // ones are not read. Every successful call yields a new view model, because newInstance uses
    // new.
    return newInstance(discoveryRepositoryProvider.get(), recipeRepositoryProvider.get(), preferenceRepositoryProvider.get(), trackerProvider.get(), databaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * This static path builds the view model from dependencies the caller already holds. The
   * parameter order must match the DiscoverViewModel constructor, so a new constructor parameter
   * needs a new provider field plus an argument here and in get.
   */
  public static DiscoverViewModel newInstance(IDiscoveryRepository discoveryRepository,
      IRecipeRepository recipeRepository, IPreferenceRepository preferenceRepository,
      ITracker tracker, UserCoreDatabase database, CoroutineDispatcher dispatcher) {
    return new DiscoverViewModel(discoveryRepository, recipeRepository, preferenceRepository, tracker, database, dispatcher);
  }
}
