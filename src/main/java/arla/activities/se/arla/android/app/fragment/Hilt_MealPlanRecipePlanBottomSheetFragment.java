/*
 * Replaces the bottom sheet base's inject with one that uses the
 * MealPlanRecipePlanBottomSheetFragment injector, so its own fields and the inherited ones are
 * filled in one call.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds MealPlanRecipePlanBottomSheetFragment injection on top of BaseBottomSheetDialogFragment, with its own flag.
 */
public abstract class Hilt_MealPlanRecipePlanBottomSheetFragment extends BaseBottomSheetDialogFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // The subclass's flag makes every call after the first return without injecting.
    if (!injected) {
      injected = true;
      ((MealPlanRecipePlanBottomSheetFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MealPlanRecipePlanBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
