/*
 * Routes the inherited inject hook to the generated MealPlanSingleFragment injector, which fills
 * both its own fields and the inherited ones.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds MealPlanSingleFragment injection on top of BaseFragment, with its own flag.
 */
public abstract class Hilt_MealPlanSingleFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The flag keeps later calls, such as on another attach, from injecting again.
    if (!injected) {
      injected = true;
      ((MealPlanSingleFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MealPlanSingleFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
