/*
 * Binds a recipe item layout whose LinearLayout root holds a SquareImageView and an
 * ItalicTextView. inflate passes the inflated root to bind, which finds image and then title by
 * id, throwing at the first one missing. The wrapper field is not looked up: it is the root view
 * itself.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;
import arla.activities.se.arla.android.widget.image.SquareImageView;

public final class MealPlanRecipePlanItemViewholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ItalicTextView title;

  @NonNull
  public final LinearLayout wrapper;

  public MealPlanRecipePlanItemViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView image, @NonNull ItalicTextView title, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanRecipePlanItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent because attachToRoot is false; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(2131558590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanRecipePlanItemViewholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131362277;
      // The same image id lookup is used as in the empty-item binding; it searches only below the
      // root.
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362442;
      ItalicTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // wrapper and rootView end up as the same object; findChildViewById only searches below the
      // root, so the root is taken by a cast instead of a lookup.
      LinearLayout wrapper = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new MealPlanRecipePlanItemViewholderBinding((LinearLayout) rootView, image, title,
          wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
