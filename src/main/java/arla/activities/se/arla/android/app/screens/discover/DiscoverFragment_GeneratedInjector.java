/*
 * Declares the Hilt entry point, installed in the fragment component, whose single inject method
 * Hilt_DiscoverFragment calls to fill DiscoverFragment's injected members.
 */
package arla.activities.se.arla.android.app.screens.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverFragment.class
)
public interface DiscoverFragment_GeneratedInjector {
  void inject(DiscoverFragment discoverFragment);
}
