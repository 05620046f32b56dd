/*
 * Injects SearchOverviewContentFragment once per instance: the public injected flag gates
 * inject(), and the injector comes from the component this object holds.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds SearchOverviewContentFragment injection on top of BaseFragment, with its own flag.
 */
public abstract class Hilt_SearchOverviewContentFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // Set ahead of injection, so a second call, even after a failure, does nothing.
      injected = true;
      ((SearchOverviewContentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SearchOverviewContentFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
