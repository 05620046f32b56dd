/*
 * Binds the meal plan overview note row layout, a FrameLayout root with two overlay FrameLayouts,
 * the note TextView and a drag handle ImageView. bind finds these four children by id in field
 * order and throws naming the first missing id. inflate builds the tree from
 * meal_plan_overview_note_view and binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class MealPlanOverviewNoteViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout flMealPlanOverviewNoteOverlay;

  public final FrameLayout flMealPlanOverviewNoteOverlay2;

  public final TextView tvMealplanOverviewNote;

  /**
   * Looked up with R.id.drag_handle, the same id the recipe row binding uses for its handle.
   */
  public final ImageView dragHandle;

  public MealPlanOverviewNoteViewBinding(FrameLayout rootView,
      FrameLayout flMealPlanOverviewNoteOverlay,
      FrameLayout flMealPlanOverviewNoteOverlay2,
      TextView tvMealplanOverviewNote, ImageView dragHandle) {
    this.rootView = rootView;
    this.flMealPlanOverviewNoteOverlay = flMealPlanOverviewNoteOverlay;
    this.flMealPlanOverviewNoteOverlay2 = flMealPlanOverviewNoteOverlay2;
    this.tvMealplanOverviewNote = tvMealplanOverviewNote;
    this.dragHandle = dragHandle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewNoteViewBinding bind(View rootView) {
    // If both overlays are found but tv_mealplan_overview_note is not, the break leaves id at that
    // note id, so the message names it and drag_handle is never looked up.
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.fl_meal_plan_overview_note_overlay;
      FrameLayout flMealPlanOverviewNoteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flMealPlanOverviewNoteOverlay == null) {
        break missingId;
      }

      id = R.id.fl_meal_plan_overview_note_overlay2;
      FrameLayout flMealPlanOverviewNoteOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (flMealPlanOverviewNoteOverlay2 == null) {
        break missingId;
      }

      id = R.id.tv_mealplan_overview_note;
      TextView tvMealplanOverviewNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMealplanOverviewNote == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another type throws ClassCastException after the lookups.
      return new MealPlanOverviewNoteViewBinding((FrameLayout) rootView,
          flMealPlanOverviewNoteOverlay, flMealPlanOverviewNoteOverlay2, tvMealplanOverviewNote, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewNoteViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_plan_overview_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
