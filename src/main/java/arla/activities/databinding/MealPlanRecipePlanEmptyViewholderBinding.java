/*
 * Binds a layout whose FrameLayout root holds one SquareImageView. inflate passes the inflated
 * root to bind, which finds the image by id and throws NullPointerException naming that id if it
 * is absent, so a constructed binding always has a non-null image.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.image.SquareImageView;

public final class MealPlanRecipePlanEmptyViewholderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquareImageView image;

  public MealPlanRecipePlanEmptyViewholderBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanRecipePlanEmptyViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned rather than the parent because attachToRoot is false; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(2131558588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanRecipePlanEmptyViewholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131362277;
      // The search starts below the root, so the image must be a descendant of the FrameLayout,
      // not the root itself.
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a root of the wrong type surfaces here
      // as ClassCastException.
      return new MealPlanRecipePlanEmptyViewholderBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
