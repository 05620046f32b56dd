/*
 * Binds the empty meal plan overview row layout, a FrameLayout root holding one
 * MemoryRecyclerView. bind locates that list by id and fails with the resource name of the id if
 * it is absent. inflate builds the tree before binding it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class MealPlanOverviewEmptyViewholderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MemoryRecyclerView rvMealplanOverviewEmpty;

  public MealPlanOverviewEmptyViewholderBinding(FrameLayout rootView,
      MemoryRecyclerView rvMealplanOverviewEmpty) {
    this.rootView = rootView;
    this.rvMealplanOverviewEmpty = rvMealplanOverviewEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewEmptyViewholderBinding bind(View rootView) {
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.rv_mealplan_overview_empty;
      MemoryRecyclerView rvMealplanOverviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvMealplanOverviewEmpty == null) {
        break missingId;
      }

      return new MealPlanOverviewEmptyViewholderBinding((FrameLayout) rootView,
          rvMealplanOverviewEmpty);
    }
    // With only one required view, reaching this point always means rv_mealplan_overview_empty is
    // missing. getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewEmptyViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; false leaves adding the view to the caller.
    View root = inflater.inflate(R.layout.meal_plan_overview_empty_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
