/*
 * Wraps the meal plan overview blank row layout, whose root FrameLayout is also its only named
 * view. bind therefore needs no id lookups, and inflate only builds the tree and binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import arla.activities.R;

public final class MealPlanOverviewBlankViewholderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout flMealplanOverviewBlankWrapper;

  public MealPlanOverviewBlankViewholderBinding(FrameLayout rootView,
      FrameLayout flMealplanOverviewBlankWrapper) {
    this.rootView = rootView;
    this.flMealplanOverviewBlankWrapper = flMealplanOverviewBlankWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewBlankViewholderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The wrapper field is the root itself, so both fields refer to the same FrameLayout; a root
    // of another type throws ClassCastException here.
    FrameLayout flMealplanOverviewBlankWrapper = (FrameLayout) rootView;

    return new MealPlanOverviewBlankViewholderBinding((FrameLayout) rootView,
        flMealplanOverviewBlankWrapper);
  }

  public static MealPlanOverviewBlankViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_plan_overview_blank_viewholder, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
