/*
 * Holds the root of the meal plan overview divider layout, a plain View with no named children;
 * inflate builds it and bind only checks that it is not null.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import arla.activities.R;

public final class MealPlanOverviewDividerViewholderBinding implements ViewBinding {
  public final View rootView;

  public MealPlanOverviewDividerViewholderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MealPlanOverviewDividerViewholderBinding bind(View rootView) {
    // Checking here gives a NullPointerException with the message rootView, rather than a holder
    // whose getRoot later returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MealPlanOverviewDividerViewholderBinding(rootView);
  }

  public static MealPlanOverviewDividerViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_plan_overview_divider_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
