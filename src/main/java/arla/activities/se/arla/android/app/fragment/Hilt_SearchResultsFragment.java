/*
 * Once-only Hilt injection for SearchResultsFragment, done through the generated component
 * reachable from this same instance.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds SearchResultsFragment injection on top of SearchCoreBaseFragment, with its own flag.
 */
public abstract class Hilt_SearchResultsFragment extends SearchCoreBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The casts below throw ClassCastException unless this object is a SearchResultsFragment and a
    // GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((SearchResultsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SearchResultsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
