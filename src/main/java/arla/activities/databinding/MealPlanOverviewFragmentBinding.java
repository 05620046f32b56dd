/*
 * Binds the meal plan overview screen, a CoordinatorLayout root holding an app bar, a collapsing
 * toolbar layout, a custom toolbar, a week chooser, a selection container and a MemoryRecyclerView
 * of rows. inflate builds the tree from meal_plan_overview_fragment. bind looks up the six
 * children by id in a fixed order and throws with the resource name of the first missing id.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.mealplan.MealPlanWeekChooserView;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Field order matches the lookup order in bind, and that order decides which id is reported when
 * several views are missing.
 */
public final class MealPlanOverviewFragmentBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout abMealplanRoot;

  public final ArlaToolbar htMealplanRoot;

  public final CollapsingToolbarLayout mealplanCollapsingView;

  public final MemoryRecyclerView rvMealPlanOverviewRows;

  public final LinearLayout selectionContainer;

  public final MealPlanWeekChooserView weekchooser;

  /**
   * Takes views that were already found and does not check them; bind is the path that guarantees
   * none are null.
   */
  public MealPlanOverviewFragmentBinding(CoordinatorLayout rootView,
      AppBarLayout abMealplanRoot, ArlaToolbar htMealplanRoot,
      CollapsingToolbarLayout mealplanCollapsingView,
      MemoryRecyclerView rvMealPlanOverviewRows,
      LinearLayout selectionContainer, MealPlanWeekChooserView weekchooser) {
    this.rootView = rootView;
    this.abMealplanRoot = abMealplanRoot;
    this.htMealplanRoot = htMealplanRoot;
    this.mealplanCollapsingView = mealplanCollapsingView;
    this.rvMealPlanOverviewRows = rvMealPlanOverviewRows;
    this.selectionContainer = selectionContainer;
    this.weekchooser = weekchooser;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewFragmentBinding bind(View rootView) {
    // Holds the id being looked up. If the root lacks ht_mealplan_root, the lookups stop after
    // ab_mealplan_root succeeds and the exception names ht_mealplan_root, leaving the four later
    // views unchecked.
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.ab_mealplan_root;
      AppBarLayout abMealplanRoot = ViewBindings.findChildViewById(rootView, id);
      if (abMealplanRoot == null) {
        break missingId;
      }

      id = R.id.ht_mealplan_root;
      ArlaToolbar htMealplanRoot = ViewBindings.findChildViewById(rootView, id);
      if (htMealplanRoot == null) {
        break missingId;
      }

      id = R.id.mealplan_collapsing_view;
      CollapsingToolbarLayout mealplanCollapsingView = ViewBindings.findChildViewById(rootView, id);
      if (mealplanCollapsingView == null) {
        break missingId;
      }

      id = R.id.rv_meal_plan_overview_rows;
      MemoryRecyclerView rvMealPlanOverviewRows = ViewBindings.findChildViewById(rootView, id);
      if (rvMealPlanOverviewRows == null) {
        break missingId;
      }

      id = R.id.selectionContainer;
      LinearLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = R.id.weekchooser;
      MealPlanWeekChooserView weekchooser = ViewBindings.findChildViewById(rootView, id);
      if (weekchooser == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout assumes the layout's outer element is one; otherwise
      // this throws ClassCastException after all six lookups succeeded.
      return new MealPlanOverviewFragmentBinding((CoordinatorLayout) rootView, abMealplanRoot,
          htMealplanRoot, mealplanCollapsingView, rvMealPlanOverviewRows, selectionContainer,
          weekchooser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout params, while false keeps it
    // from attaching. addView then attaches the view only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.meal_plan_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
