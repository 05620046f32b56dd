/*
 * Builds CookingModeViewModel objects as a Dagger factory. get reads one value from each of nine
 * provider fields and passes them to newInstance. newInstance calls the view model constructor
 * with those nine arguments in the same order. Each request goes through the providers again, so
 * the objects a view model receives depend on how each provider is bound.
 */
package arla.activities.se.arla.android.app.screens.cookingmode;

import androidx.lifecycle.SavedStateHandle;

import arla.activities.se.arla.android.app.datasources.IRateOurApp;
import arla.activities.se.arla.android.app.datasources.ISoundEffects;
import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository;
import arla.activities.se.arla.android.app.repositories.IConstantsRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookingModeViewModel_Factory implements Factory<CookingModeViewModel> {
  /**
   * Each provider field supplies exactly one constructor argument, and get reads all nine on every
   * call. If any field is still null, get throws a NullPointerException and builds no view model.
   */
  public Provider<SavedStateHandle> handleProvider;

  public Provider<IRecipeRepository> recipeRepositoryProvider;

  public Provider<IRecipeStateRepository> recipeStateRepositoryProvider;

  public Provider<IConstantsRepository> constantsRepositoryProvider;

  public Provider<IAlarmsRepository> alarmsRepositoryProvider;

  public Provider<IRateOurApp> rateOurAppProvider;

  public Provider<ISoundEffects> soundEffectsProvider;

  public Provider<ITracker> trackerProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public CookingModeViewModel get() {
    // Providers are read left to right in constructor order. If one throws, the call ends and the
    // later providers are never read. Each successful call returns a new view model, because
    // newInstance always uses new.
    return newInstance(handleProvider.get(), recipeRepositoryProvider.get(), recipeStateRepositoryProvider.get(), constantsRepositoryProvider.get(), alarmsRepositoryProvider.get(), rateOurAppProvider.get(), soundEffectsProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds the nine dependencies build the view model
   * without the provider fields. The parameter order must match the CookingModeViewModel
   * constructor, so adding a constructor parameter means adding a provider field plus an argument
   * here and in get.
   */
  public static CookingModeViewModel newInstance(SavedStateHandle handle,
      IRecipeRepository recipeRepository, IRecipeStateRepository recipeStateRepository,
      IConstantsRepository constantsRepository, IAlarmsRepository alarmsRepository,
      IRateOurApp rateOurApp, ISoundEffects soundEffects, ITracker tracker,
      CoroutineDispatcher dispatcher) {
    return new CookingModeViewModel(handle, recipeRepository, recipeStateRepository, constantsRepository, alarmsRepository, rateOurApp, soundEffects, tracker, dispatcher);
  }
}
