/*
 * Hilt entry point in FragmentComponent whose inject method lets the fragment component fill the
 * fields of a CoreBaseFragment.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CoreBaseFragment.class
)
public interface CoreBaseFragment_GeneratedInjector {
  void inject(CoreBaseFragment coreBaseFragment);
}
