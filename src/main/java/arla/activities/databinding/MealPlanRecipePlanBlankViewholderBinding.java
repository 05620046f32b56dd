/*
 * Wraps the recipe plan blank row layout, whose FrameLayout root doubles as the wrapper view. bind
 * therefore does no id lookups, and inflate just builds the tree and binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import arla.activities.R;

public final class MealPlanRecipePlanBlankViewholderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout flMealplanOverviewBlankWrapper;

  public MealPlanRecipePlanBlankViewholderBinding(FrameLayout rootView,
      FrameLayout flMealplanOverviewBlankWrapper) {
    this.rootView = rootView;
    this.flMealplanOverviewBlankWrapper = flMealplanOverviewBlankWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanRecipePlanBlankViewholderBinding bind(View rootView) {
    // Null is rejected with the message rootView before the cast, since casting null would
    // otherwise pass it through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flMealplanOverviewBlankWrapper = (FrameLayout) rootView;

    return new MealPlanRecipePlanBlankViewholderBinding((FrameLayout) rootView,
        flMealplanOverviewBlankWrapper);
  }

  public static MealPlanRecipePlanBlankViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_plan_recipe_plan_blank_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
