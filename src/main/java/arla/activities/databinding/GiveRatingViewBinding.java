/*
 * Binds a row of five star ImageViews inside a LinearLayout. bind finds the stars in the order
 * five, four, one, three, two and stops at the first absent one, reporting it by resource name.
 * inflate creates the layout and delegates to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiveRatingViewBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ratingStarFive;

  public final ImageView ratingStarFour;

  public final ImageView ratingStarOne;

  public final ImageView ratingStarThree;

  public final ImageView ratingStarTwo;

  /**
   * Takes the stars in the same five, four, one, three, two order in which bind passes them; all
   * are ImageViews, so a misordered call compiles but binds the wrong star to a field.
   */
  public GiveRatingViewBinding(LinearLayout rootView, ImageView ratingStarFive,
      ImageView ratingStarFour, ImageView ratingStarOne,
      ImageView ratingStarThree, ImageView ratingStarTwo) {
    this.rootView = rootView;
    this.ratingStarFive = ratingStarFive;
    this.ratingStarFour = ratingStarFour;
    this.ratingStarOne = ratingStarOne;
    this.ratingStarThree = ratingStarThree;
    this.ratingStarTwo = ratingStarTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GiveRatingViewBinding bind(View rootView) {
    int id;
    // If, for example, stars one and two are both absent, the search breaks at star one, since it
    // is looked up before two, and only star one is named in the exception.
    missingId: {
      id = 2131362243;
      ImageView ratingStarFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarFive == null) {
        break missingId;
      }

      id = 2131362244;
      ImageView ratingStarFour = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarFour == null) {
        break missingId;
      }

      id = 2131362245;
      ImageView ratingStarOne = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarOne == null) {
        break missingId;
      }

      id = 2131362246;
      ImageView ratingStarThree = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarThree == null) {
        break missingId;
      }

      id = 2131362247;
      ImageView ratingStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarTwo == null) {
        break missingId;
      }

      return new GiveRatingViewBinding((LinearLayout) rootView, ratingStarFive, ratingStarFour,
          ratingStarOne, ratingStarThree, ratingStarTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GiveRatingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view returned is the layout root because attachToRoot is false, which the LinearLayout
    // cast in bind depends on.
    View root = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
