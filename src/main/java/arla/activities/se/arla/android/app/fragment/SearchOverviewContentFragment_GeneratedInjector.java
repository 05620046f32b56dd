/*
 * Declares the fragment-component entry point whose inject method injects a
 * SearchOverviewContentFragment.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchOverviewContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchOverviewContentFragment_GeneratedInjector {
  void inject(SearchOverviewContentFragment searchOverviewContentFragment);
}
