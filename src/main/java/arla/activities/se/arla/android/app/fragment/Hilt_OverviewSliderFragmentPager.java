/*
 * Performs one-time member injection for OverviewSliderFragmentPager: the first inject() call
 * reaches the generated component through this instance and each later call returns at once.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds OverviewSliderFragmentPager injection on top of CoreBaseFragment, with its own flag.
 */
public abstract class Hilt_OverviewSliderFragmentPager extends CoreBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The casts inside need this object to be an OverviewSliderFragmentPager and a
    // GeneratedComponentManagerHolder at runtime, or a ClassCastException follows.
    if (!injected) {
      injected = true;
      ((OverviewSliderFragmentPager_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OverviewSliderFragmentPager) UnsafeCasts.unsafeCast(this));
    }
  }
}
