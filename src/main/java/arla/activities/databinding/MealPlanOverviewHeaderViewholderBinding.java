/*
 * Binds the date header row layout, a RelativeLayout root with a date TextView, a flag ImageView
 * and a title TextView. bind looks the three up by id in field order and throws naming the first
 * absent id. inflate builds the tree from meal_plan_overview_header_viewholder and then binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class MealPlanOverviewHeaderViewholderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView tvMealplanDate;

  public final ImageView ivMealPlanDateHeaderFlag;

  public final TextView tvMealplanHeaderTitle;

  public MealPlanOverviewHeaderViewholderBinding(RelativeLayout rootView,
      TextView tvMealplanDate, ImageView ivMealPlanDateHeaderFlag,
      TextView tvMealplanHeaderTitle) {
    this.rootView = rootView;
    this.tvMealplanDate = tvMealplanDate;
    this.ivMealPlanDateHeaderFlag = ivMealPlanDateHeaderFlag;
    this.tvMealplanHeaderTitle = tvMealplanHeaderTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewHeaderViewholderBinding bind(View rootView) {
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      // The date field is looked up with R.id.actionTv and the title below with R.id.titleTv, the
      // same ids the note bottom sheet binding uses. The layout must declare its views under those
      // ids for bind to succeed.
      id = R.id.actionTv;
      TextView tvMealplanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMealplanDate == null) {
        break missingId;
      }

      id = R.id.iv_meal_plan_date_header_flag;
      ImageView ivMealPlanDateHeaderFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMealPlanDateHeaderFlag == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView tvMealplanHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealplanHeaderTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new MealPlanOverviewHeaderViewholderBinding((RelativeLayout) rootView,
          tvMealplanDate, ivMealPlanDateHeaderFlag, tvMealplanHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewHeaderViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.meal_plan_overview_header_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
