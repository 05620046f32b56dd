/*
 * Hilt modules for RecipeDetailsViewModel: KeyModule, installed in the activity-retained
 * component, supplies a boolean, and BindsModule, installed in the view-model component, declares
 * no bindings.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecipeDetailsViewModel.class
)
public final class RecipeDetailsViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * Returns true unconditionally; KeyModule_ProvideFactory reads its value through this
         * method.
         */
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

    }
}
