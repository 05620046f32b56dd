/*
 * Builds RecipeDetailsViewModel instances for Dagger. get pulls one value from each of the eleven
 * providers, casts each one to the type the constructor expects, and passes them to newInstance,
 * which calls the constructor. The providers are raw Provider fields, so a provider that yields
 * the wrong type fails only at its cast in get, with a ClassCastException.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import androidx.lifecycle.SavedStateHandle;

import arla.activities.se.arla.android.app.datasources.IRateOurApp;
import arla.activities.se.arla.android.app.datasources.ISoundEffects;
import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository;
import arla.activities.se.arla.android.app.repositories.IConstantsRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeRepository;
import arla.activities.se.arla.android.app.repositories.IRecipeStateRepository;
import arla.activities.se.arla.android.app.repositories.IShoppingListRepository;
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecipeDetailsViewModel_Factory implements Factory<RecipeDetailsViewModel> {
    /**
     * Each of these eleven fields must be set before get runs; get dereferences every one of them,
     * so a null provider throws NullPointerException.
     */
    public Provider savedStateHandleProvider;
    public Provider recipeRepositoryProvider;
    public Provider recipeStateRepositoryProvider;
    public Provider shoppingListRepositoryProvider;
    public Provider userProfileRepositoryProvider;
    public Provider constantsRepositoryProvider;
    public Provider alarmsRepositoryProvider;
    public Provider rateOurAppProvider;
    public Provider soundEffectsProvider;
    public Provider trackerProvider;
    public Provider dispatcherProvider;

    @Override
    public RecipeDetailsViewModel get() {
        // Every call asks each provider again, so whether repositories are shared between view
        // models depends on how those providers are scoped. The argument order must match
        // newInstance's parameter order exactly, since several parameters are interfaces that the
        // casts alone would not keep apart.
        return newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (IRecipeRepository) this.recipeRepositoryProvider.get(), (IRecipeStateRepository) this.recipeStateRepositoryProvider.get(), (IShoppingListRepository) this.shoppingListRepositoryProvider.get(), (IUserProfileRepository) this.userProfileRepositoryProvider.get(), (IConstantsRepository) this.constantsRepositoryProvider.get(), (IAlarmsRepository) this.alarmsRepositoryProvider.get(), (IRateOurApp) this.rateOurAppProvider.get(), (ISoundEffects) this.soundEffectsProvider.get(), (ITracker) this.trackerProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    /**
     * Static and free of providers: a caller that already holds all eleven values can build the
     * view model without a factory instance.
     */
    public static RecipeDetailsViewModel newInstance(SavedStateHandle savedStateHandle, IRecipeRepository recipeRepository, IRecipeStateRepository recipeStateRepository, IShoppingListRepository shoppingListRepository, IUserProfileRepository userProfileRepository, IConstantsRepository constantsRepository, IAlarmsRepository alarmsRepository, IRateOurApp rateOurApp, ISoundEffects soundEffects, ITracker tracker, CoroutineDispatcher dispatcher) {
        return new RecipeDetailsViewModel(savedStateHandle, recipeRepository, recipeStateRepository, shoppingListRepository, userProfileRepository, constantsRepository, alarmsRepository, rateOurApp, soundEffects, tracker, dispatcher);
    }
}
