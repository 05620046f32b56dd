/*
 * Overrides inject so the component injects EmptyFridgeResultsFragment itself rather than its
 * base, which also covers fields declared in the supertypes.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds EmptyFridgeResultsFragment injection on top of EmptyFridgeBaseFragment, with its own flag.
 */
public abstract class Hilt_EmptyFridgeResultsFragment extends EmptyFridgeBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The local flag ensures only the first call to inject does any work.
    if (!injected) {
      injected = true;
      ((EmptyFridgeResultsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EmptyFridgeResultsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
