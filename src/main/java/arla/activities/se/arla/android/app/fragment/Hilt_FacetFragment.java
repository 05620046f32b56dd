/*
 * Points inject at the generated FacetFragment injector, so one call fills the fields of that
 * fragment and of its supertypes.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds FacetFragment injection on top of CoreBaseFragment, with its own flag.
 */
public abstract class Hilt_FacetFragment extends CoreBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Later calls return at once, because this flag is already set.
    if (!injected) {
      injected = true;
      ((FacetFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FacetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
