/*
 * Binds the inner meal plan from API card layout, a CardView root with an overlay FrameLayout, two
 * ImageViews and two TextViews. bind looks the five children up by id in field order and stops at,
 * and reports, the first one not found. The constructor stores them unchanged. inflate builds the
 * tree from its layout resource, optionally adds it to the parent and binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class MealPlanOverviewMealPlanFromApiInnerViewholderBinding implements ViewBinding {
  public final CardView rootView;

  public final FrameLayout flMealPlanOverviewMealplanFromApiOverlay;

  public final ImageView ivMealPlanOverviewMealplanFromApi;

  public final TextView tvMealPlanOverviewMealplanFromApiNoteGuid;

  public final ImageView tvMealPlanOverviewMealplanFromApiTitle;

  public final TextView tvMealPlanOverviewMealplanFromApiTitle2;

  /**
   * Six parameters in field order; no nulls are checked here, so only holders built by bind have
   * every field set.
   */
  public MealPlanOverviewMealPlanFromApiInnerViewholderBinding(CardView rootView,
      FrameLayout flMealPlanOverviewMealplanFromApiOverlay,
      ImageView ivMealPlanOverviewMealplanFromApi,
      TextView tvMealPlanOverviewMealplanFromApiNoteGuid,
      ImageView tvMealPlanOverviewMealplanFromApiTitle,
      TextView tvMealPlanOverviewMealplanFromApiTitle2) {
    this.rootView = rootView;
    this.flMealPlanOverviewMealplanFromApiOverlay = flMealPlanOverviewMealplanFromApiOverlay;
    this.ivMealPlanOverviewMealplanFromApi = ivMealPlanOverviewMealplanFromApi;
    this.tvMealPlanOverviewMealplanFromApiNoteGuid = tvMealPlanOverviewMealplanFromApiNoteGuid;
    this.tvMealPlanOverviewMealplanFromApiTitle = tvMealPlanOverviewMealplanFromApiTitle;
    this.tvMealPlanOverviewMealplanFromApiTitle2 = tvMealPlanOverviewMealplanFromApiTitle2;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static MealPlanOverviewMealPlanFromApiInnerViewholderBinding bind(View rootView) {
    // If the overlay and the main image are found but the note view is not, id holds
    // R.id.tv_meal_plan_overview_mealplan_from_api_note_guid and the two title lookups never run.
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.fl_meal_plan_overview_mealplan_from_api_overlay;
      FrameLayout flMealPlanOverviewMealplanFromApiOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flMealPlanOverviewMealplanFromApiOverlay == null) {
        break missingId;
      }

      id = R.id.iv_meal_plan_overview_mealplan_from_api;
      ImageView ivMealPlanOverviewMealplanFromApi = ViewBindings.findChildViewById(rootView, id);
      if (ivMealPlanOverviewMealplanFromApi == null) {
        break missingId;
      }

      id = R.id.tv_meal_plan_overview_mealplan_from_api_note_guid;
      TextView tvMealPlanOverviewMealplanFromApiNoteGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvMealPlanOverviewMealplanFromApiNoteGuid == null) {
        break missingId;
      }

      id = R.id.tv_meal_plan_overview_mealplan_from_api_title;
      // findChildViewById is generic, so the view found under the title id is assigned as an
      // ImageView; a different actual type fails with ClassCastException at this assignment.
      ImageView tvMealPlanOverviewMealplanFromApiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealPlanOverviewMealplanFromApiTitle == null) {
        break missingId;
      }

      id = R.id.tv_meal_plan_overview_mealplan_from_api_title2;
      TextView tvMealPlanOverviewMealplanFromApiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMealPlanOverviewMealplanFromApiTitle2 == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all five lookups
      // passed.
      return new MealPlanOverviewMealPlanFromApiInnerViewholderBinding((CardView) rootView,
          flMealPlanOverviewMealplanFromApiOverlay, ivMealPlanOverviewMealplanFromApi,
          tvMealPlanOverviewMealplanFromApiNoteGuid, tvMealPlanOverviewMealplanFromApiTitle,
          tvMealPlanOverviewMealplanFromApiTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewMealPlanFromApiInnerViewholderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the card layout params from it without attaching it;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_plan_overview_meal_plan_from_api_inner_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
