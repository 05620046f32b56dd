/*
 * Builds a CookbookDetailsViewModel from a saved-state handle, a user-core database, a tracker and
 * a dispatcher, all fetched from providers. A second dependency provider is forwarded unfetched.
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import androidx.lifecycle.SavedStateHandle;

import arla.activities.se.arla.android.app.datasources.ITracker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookbookDetailsViewModel_Factory implements Factory<CookbookDetailsViewModel> {
  public Provider<SavedStateHandle> handleProvider;

  // This raw Provider is passed through as the second argument without calling get(), so the view
  // model fetches from it itself.
  public Provider dependencyProvider;

  public Provider<UserCoreDatabase> userCoreDatabaseProvider;

  public Provider<ITracker> trackerProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public CookbookDetailsViewModel get() {
    // Each call fetches a handle, database, tracker and dispatcher, so a new view model gets the
    // current values from these providers.
    return newInstance(handleProvider.get(), dependencyProvider, userCoreDatabaseProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }

  public static CookbookDetailsViewModel newInstance(SavedStateHandle handle,
      Provider dependency, UserCoreDatabase userCoreDatabase, ITracker tracker,
      CoroutineDispatcher dispatcher) {
    return new CookbookDetailsViewModel(handle, dependency, userCoreDatabase, tracker, dispatcher);
  }
}
