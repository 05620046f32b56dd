/*
 * Redirects the inherited inject hook to the generated EmptyFridgeInputFragment injector, so one
 * call fills that fragment's fields along with those of its supertypes.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds EmptyFridgeInputFragment injection on top of EmptyFridgeBaseFragment, with its own flag.
 */
public abstract class Hilt_EmptyFridgeInputFragment extends EmptyFridgeBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // This subclass's own flag lets only the first call inject.
    if (!injected) {
      injected = true;
      ((EmptyFridgeInputFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EmptyFridgeInputFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
