/*
 * Declares the entry point the fragment component uses to inject a CookbooksFragment;
 * Hilt_CookbooksFragment.inject() depends on it.
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookbooksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CookbooksFragment_GeneratedInjector {
  void inject(CookbooksFragment cookbooksFragment);
}
