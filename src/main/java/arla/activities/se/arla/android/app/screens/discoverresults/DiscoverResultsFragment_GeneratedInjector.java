/*
 * Declares the Hilt entry point, installed in the fragment component, whose single inject method
 * Hilt_DiscoverResultsFragment calls to fill the injected members of DiscoverResultsFragment.
 */
package arla.activities.se.arla.android.app.screens.discoverresults;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverResultsFragment.class
)
public interface DiscoverResultsFragment_GeneratedInjector {
  void inject(DiscoverResultsFragment discoverResultsFragment);
}
