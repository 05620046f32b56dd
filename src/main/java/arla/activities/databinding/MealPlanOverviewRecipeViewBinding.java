/*
 * Binds the recipe row of the meal plan overview, a FrameLayout root holding a title TextView, an
 * image container FrameLayout, an ImageView, a TagView, a LinearLayout, a meal count TextView and
 * a drag handle. bind finds all seven children by id in field order and throws naming the first
 * missing one. inflate first builds the tree from meal_plan_overview_recipe_view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.TagView;

public final class MealPlanOverviewRecipeViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public final FrameLayout imageViewContainer;

  public final ImageView imageView3;

  public final TagView tagView;

  public final LinearLayout numberOfMealPlansLayout;

  public final TextView numberOfMealsTextView;

  public final ImageView dragHandle;

  /**
   * Stores the seven views unchecked; going through bind is what ensures none is null.
   */
  public MealPlanOverviewRecipeViewBinding(FrameLayout rootView,
      TextView title, FrameLayout imageViewContainer,
      ImageView imageView3, TagView tagView,
      LinearLayout numberOfMealPlansLayout, TextView numberOfMealsTextView, ImageView dragHandle) {
    this.rootView = rootView;
    this.title = title;
    this.imageViewContainer = imageViewContainer;
    this.imageView3 = imageView3;
    this.tagView = tagView;
    this.numberOfMealPlansLayout = numberOfMealPlansLayout;
    this.numberOfMealsTextView = numberOfMealsTextView;
    this.dragHandle = dragHandle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MealPlanOverviewRecipeViewBinding bind(View rootView) {
    // Lookups stop at the first miss. With title, imageViewContainer and imageView3 present but
    // tagView absent, id is left at R.id.tagView and the last three ids are never tried.
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.numberOfMealPlansLayout;
      LinearLayout numberOfMealPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMealPlansLayout == null) {
        break missingId;
      }

      id = R.id.numberOfMealsTextView;
      TextView numberOfMealsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMealsTextView == null) {
        break missingId;
      }

      // The last required view; drag_handle is also the id the note row binding looks up for its
      // handle.
      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all seven lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new MealPlanOverviewRecipeViewBinding((FrameLayout) rootView, title,
          imageViewContainer, imageView3, tagView, numberOfMealPlansLayout, numberOfMealsTextView, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanOverviewRecipeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater. addView
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_plan_overview_recipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
