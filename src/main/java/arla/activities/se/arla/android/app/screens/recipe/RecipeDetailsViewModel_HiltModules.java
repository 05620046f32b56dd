package arla.activities.se.arla.android.app.screens.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class RecipeDetailsViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        /**
         * Always returns true; callers get no other value from it.
         */
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {

    }
}
