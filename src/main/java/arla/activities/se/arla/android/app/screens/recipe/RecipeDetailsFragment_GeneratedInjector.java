/*
 * Hilt entry point installed in the fragment component; Hilt_RecipeDetailsFragment casts its
 * component to this type to fill RecipeDetailsFragment's injected members.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecipeDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecipeDetailsFragment_GeneratedInjector {
    /**
     * Called from Hilt_RecipeDetailsFragment.inject, which runs it at most once per
     * fragment.
     */
    void inject(RecipeDetailsFragment recipeDetailsFragment);
}
