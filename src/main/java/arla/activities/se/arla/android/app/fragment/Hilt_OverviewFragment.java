/*
 * Runs Hilt member injection for OverviewFragment at most once per instance, through the generated
 * component of the object itself.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds OverviewFragment injection on top of BaseFragment, with its own flag.
 */
public abstract class Hilt_OverviewFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // The flag flips before injecting, so a call that throws is not retried.
      injected = true;
      ((OverviewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
