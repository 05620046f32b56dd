/*
 * Entry point on the fragment component that injects OverviewSliderFragmentPager, installed in
 * FragmentComponent.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverviewSliderFragmentPager.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OverviewSliderFragmentPager_GeneratedInjector {
  void inject(OverviewSliderFragmentPager overviewSliderFragmentPager);
}
