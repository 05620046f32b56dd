/*
 * Declares the entry point that the fragment component uses to inject a CookbookDetailsFragment;
 * Hilt_CookbookDetailsFragment.inject() casts the component to this interface.
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookbookDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CookbookDetailsFragment_GeneratedInjector {
  void inject(CookbookDetailsFragment cookbookDetailsFragment);
}
