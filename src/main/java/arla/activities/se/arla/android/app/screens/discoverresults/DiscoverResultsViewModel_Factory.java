/*
 * Builds DiscoverResultsViewModel objects as a Dagger factory. get pulls one value from each of
 * six provider fields and passes them to newInstance, which calls the view model constructor with
 * them in the same order. The providers are read again on each request.
 */
package arla.activities.se.arla.android.app.screens.discoverresults;

import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.repositories.IDiscoveryRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeRepository;
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository;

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
public final class DiscoverResultsViewModel_Factory implements Factory<DiscoverResultsViewModel> {
  /**
   * Each provider supplies one constructor argument, and get reads all six on every call. A null
   * field makes get throw a NullPointerException before a view model exists.
   */
  public Provider<IDiscoveryRepository> discoveryRepositoryProvider;

  public Provider<IUserProfileRepository> userProfileRepositoryProvider;

  public Provider<IRecipeRepository> recipeRepositoryProvider;

  public Provider<ITracker> trackerProvider;

  public Provider<UserCoreDatabase> databaseProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public DiscoverResultsViewModel get() {
    // Providers are read left to right in constructor order. If one throws, the later ones are
    // skipped. Each successful call returns a new view model, because newInstance uses new.
    return newInstance(discoveryRepositoryProvider.get(), userProfileRepositoryProvider.get(), recipeRepositoryProvider.get(), trackerProvider.get(), databaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * This static path builds the view model from dependencies already in hand. The order must match
   * the DiscoverResultsViewModel constructor, so adding a parameter means adding a provider field
   * plus an argument here and in get.
   */
  public static DiscoverResultsViewModel newInstance(
      IDiscoveryRepository discoveryRepository,
      IUserProfileRepository userProfileRepository, IRecipeRepository recipeRepository,
      ITracker tracker, UserCoreDatabase database, CoroutineDispatcher dispatcher) {
    return new DiscoverResultsViewModel(discoveryRepository, userProfileRepository, recipeRepository, tracker, database, dispatcher);
  }
}
