/*
 * Holds typed references to the views of one layout whose root is a LinearLayout: an app bar with
 * its collapsing toolbar, a square header image, a TextSwitcher title, a MemoryRecyclerView, a
 * VerticalItemView toggle and a week chooser. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * The binding is constructed only when all seven are found, so every field is non-null once an
 * instance exists.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.VerticalItemView;
import arla.activities.se.arla.android.widget.image.SquareImageView;
import arla.activities.se.arla.android.widget.mealplan.MealPlanWeekChooserView;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MealPlanRecipePlanBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SquareImageView headerImage;

  @NonNull
  public final TextSwitcher headerTitle;

  @NonNull
  public final MemoryRecyclerView recyclerView;

  @NonNull
  public final VerticalItemView togglePackshot;

  @NonNull
  public final MealPlanWeekChooserView weekChooser;

  public MealPlanRecipePlanBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SquareImageView headerImage, @NonNull TextSwitcher headerTitle,
      @NonNull MemoryRecyclerView recyclerView, @NonNull VerticalItemView togglePackshot,
      @NonNull MealPlanWeekChooserView weekChooser) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.togglePackshot = togglePackshot;
    this.weekChooser = weekChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanRecipePlanBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still supplies layout params but the inflated root, not
    // the parent, is returned; attaching is done by hand below so bind always gets the layout's
    // own root.
    View root = inflater.inflate(2131558587, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanRecipePlanBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131361886;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches
      // below it; assigning the result to a typed variable casts it, so a view of another class
      // throws ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361993;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131362261;
      SquareImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362264;
      TextSwitcher headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = 2131362580;
      MemoryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362839;
      VerticalItemView togglePackshot = ViewBindings.findChildViewById(rootView, id);
      if (togglePackshot == null) {
        break missingId;
      }

      id = 2131362857;
      MealPlanWeekChooserView weekChooser = ViewBindings.findChildViewById(rootView, id);
      if (weekChooser == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MealPlanRecipePlanBottomSheetFragmentBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, headerImage, headerTitle, recyclerView, togglePackshot,
          weekChooser);
    }
    // Reached only through a break, with id holding the first lookup that failed; getResourceName
    // turns that number into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
