/*
 * Gives SearchFilterFragment a once-only inject() that hands this instance to the
 * SearchFilterFragment_GeneratedInjector obtained from its own generated component.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds SearchFilterFragment injection on top of SearchCoreBaseFragment, with its own flag.
 */
public abstract class Hilt_SearchFilterFragment extends SearchCoreBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // Marked before the call, so a repeated call skips injection even if this one failed.
      injected = true;
      ((SearchFilterFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SearchFilterFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
