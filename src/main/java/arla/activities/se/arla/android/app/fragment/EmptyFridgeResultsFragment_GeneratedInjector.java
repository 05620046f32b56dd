/*
 * Hilt entry point installed in FragmentComponent, through which that component injects an
 * EmptyFridgeResultsFragment.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EmptyFridgeResultsFragment.class
)
public interface EmptyFridgeResultsFragment_GeneratedInjector {
  void inject(EmptyFridgeResultsFragment emptyFridgeResultsFragment);
}
