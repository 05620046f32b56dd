/*
 * Holds the FrameLayout root of the empty inner meal plan overview layout, which has no named
 * children. inflate builds the tree from its layout resource and passes it to bind, the only step
 * that checks it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import arla.activities.R;

public final class MealPlanOverviewEmptyInnerViewholderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public MealPlanOverviewEmptyInnerViewholderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewEmptyInnerViewholderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Apart from the null check above, the cast is the only validation: a root that is not a
    // FrameLayout throws ClassCastException.
    return new MealPlanOverviewEmptyInnerViewholderBinding((FrameLayout) rootView);
  }

  public static MealPlanOverviewEmptyInnerViewholderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_plan_overview_empty_inner_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
