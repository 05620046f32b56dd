/*
 * Points the inherited inject hook at the generated MealPlanFragment injector, which fills the
 * fragment's own and inherited fields.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds MealPlanFragment injection on top of BaseFragment, with its own flag.
 */
public abstract class Hilt_MealPlanFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // After the first call, this flag makes every later call do nothing.
    if (!injected) {
      injected = true;
      ((MealPlanFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MealPlanFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
