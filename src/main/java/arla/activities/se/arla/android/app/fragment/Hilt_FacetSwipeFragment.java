/*
 * Makes the inherited inject hook use the generated FacetSwipeFragment injector, which fills both
 * the fragment's own fields and the ones it inherits.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds FacetSwipeFragment injection on top of BaseFragment, with its own flag.
 */
public abstract class Hilt_FacetSwipeFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The flag is set before injecting, so only the first call injects.
    if (!injected) {
      injected = true;
      ((FacetSwipeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FacetSwipeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
