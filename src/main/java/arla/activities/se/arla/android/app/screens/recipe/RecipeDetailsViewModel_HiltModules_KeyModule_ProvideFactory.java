/*
 * Dagger factory for KeyModule's boolean: get delegates to provideKeyModuleValue, which returns
 * KeyModule.provide(), so every call yields true. InstanceHolder keeps one shared instance,
 * created when the holder class is first loaded.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecipeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideKeyModuleValue();
    }

    public static final class InstanceHolder {
        public static final RecipeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideKeyModuleValue() {
        return RecipeDetailsViewModel_HiltModules.KeyModule.provide();
    }
}
