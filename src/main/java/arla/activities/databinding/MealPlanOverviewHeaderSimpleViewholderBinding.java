/*
 * Binds the simple header row layout, a FrameLayout root with one title TextView. bind finds that
 * view by id and throws naming the id when it is absent; inflate builds the tree first.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class MealPlanOverviewHeaderSimpleViewholderBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Set only through bind or the constructor; bind guarantees it is non-null.
   */
  public final TextView tvMealplanHeaderSimpleTitle;

  public MealPlanOverviewHeaderSimpleViewholderBinding(FrameLayout rootView,
      TextView tvMealplanHeaderSimpleTitle) {
    this.rootView = rootView;
    this.tvMealplanHeaderSimpleTitle = tvMealplanHeaderSimpleTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewHeaderSimpleViewholderBinding bind(View rootView) {
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.tv_mealplan_header_simple_title;
      TextView tvMealplanHeaderSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealplanHeaderSimpleTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though the title was
      // found.
      return new MealPlanOverviewHeaderSimpleViewholderBinding((FrameLayout) rootView,
          tvMealplanHeaderSimpleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewHeaderSimpleViewholderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_plan_overview_header_simple_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
