/*
 * Binds a small layout with a LinearLayout root to its icon, title and description views. inflate
 * builds the tree from a layout resource and hands the root to bind. bind finds the three children
 * by id in that order and throws NullPointerException naming the first one absent.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPageLoginPromoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public MyPageLoginPromoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent only for layout params. When attachToParent is true, the root is
   * added to parent before bind runs, so a failing bind still leaves it attached.
   */
  @NonNull
  public static MyPageLoginPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558631, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id of the lookup in progress, so after a break it names the missing view in the
   * message. A child of the wrong class fails with ClassCastException at its assignment. A root
   * that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static MyPageLoginPromoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361896;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361946;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361947;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new MyPageLoginPromoViewBinding((LinearLayout) rootView, iconImage, titleText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
