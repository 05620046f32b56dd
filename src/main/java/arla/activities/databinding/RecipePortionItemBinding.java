/*
 * Gives typed access to the views of one inflated layout with a CardView root holding image,
 * frame, text, portion, flow, rating and tag views. inflate creates the tree detached, adds it to
 * the parent only when asked, then calls bind. bind looks up twelve children by id in a fixed
 * order and throws, naming the first one it cannot find.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.CurrentPortionsView;
import arla.activities.se.arla.android.widget.TagView;
import arla.activities.se.arla.android.widget.flow.FlowLayout;
import arla.activities.se.arla.android.widget.rating.ShowRatingView;

public final class RecipePortionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  /**
   * The image fields are numbered by name only; bind fills imageOne and imageTwo early and
   * imageThree and imageFour near the end of its lookups.
   */
  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView label;

  @NonNull
  public final CurrentPortionsView portions;

  @NonNull
  public final ShowRatingView ratingView;

  /**
   * tagView is looked up with the same id value that OverviewSliderFragmentPagerBinding uses for
   * its tag view.
   */
  @NonNull
  public final TagView tagView;

  /**
   * Thirteen parameters in lookup order after the root, not field order; swapping two same-typed
   * arguments such as imageThree and imageFour compiles but binds the wrong views.
   */
  public RecipePortionItemBinding(@NonNull CardView rootView, @NonNull ImageView imageOne,
      @NonNull FrameLayout frameOne, @NonNull ImageView imageTwo, @NonNull FrameLayout frameTwo,
      @NonNull LinearLayout details, @NonNull TextView label, @NonNull CurrentPortionsView portions,
      @NonNull FlowLayout flow, @NonNull ShowRatingView ratingView, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.details = details;
    this.flow = flow;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.label = label;
    this.portions = portions;
    this.ratingView = ratingView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipePortionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558660, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipePortionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Twelve lookups follow, each required; the first null jumps to the error with id still set
      // to that view's id.
      id = 2131362027;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362028;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362029;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362030;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362031;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = 2131362032;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362033;
      CurrentPortionsView portions = ViewBindings.findChildViewById(rootView, id);
      if (portions == null) {
        break missingId;
      }

      // flow, ratingView, imageThree, imageFour and tagView come after the first group, so a
      // failure here means all seven earlier views were found.
      id = 2131362229;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131362562;
      ShowRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = 2131362579;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362590;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362748;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Only reached once all twelve views exist; the root must also be a CardView or the cast
      // throws ClassCastException.
      return new RecipePortionItemBinding((CardView) rootView, imageOne, frameOne, imageTwo,
          frameTwo, details, label, portions, flow, ratingView, imageThree, imageFour, tagView);
    }
    // For example, if only portions is missing, the message names its resource, since it comes
    // after six successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
