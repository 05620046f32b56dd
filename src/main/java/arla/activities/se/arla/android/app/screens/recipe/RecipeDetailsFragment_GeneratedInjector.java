package arla.activities.se.arla.android.app.screens.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface RecipeDetailsFragment_GeneratedInjector {
    /**
     * Called from Hilt_RecipeDetailsFragment.injectFragment, which runs it at most once per
     * fragment.
     */
    void inject(RecipeDetailsFragment recipeDetailsFragment);
}
