/*
 * Binds an ingredient row rooted in a LinearLayout: two ImageViews, a divider View, a FrameLayout,
 * a text container and two StrikeThroughTextViews. bind looks up the seven children in a fixed
 * order and returns a binding only when all exist. Otherwise it throws a NullPointerException with
 * the first missing view's resource name; inflate creates the layout and binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.StrikeThroughTextView;

public final class IngredientsItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final FrameLayout frame;

  public final ImageView icon;

  public final ImageView image;

  public final View divider;

  public final StrikeThroughTextView strikeThroughPriceText;

  public final StrikeThroughTextView strikeThroughText;

  public final LinearLayout textContainer;

  /**
   * Parameters follow bind's lookup order, not the field order; image and icon are both ImageViews
   * and the two strike-through texts share a type, so swapping either pair compiles but crosses
   * the views.
   */
  public IngredientsItemBinding(LinearLayout rootView, ImageView image,
      View divider, FrameLayout frame,
      StrikeThroughTextView strikeThroughText, ImageView icon,
      LinearLayout textContainer,
      StrikeThroughTextView strikeThroughPriceText) {
    this.rootView = rootView;
    this.frame = frame;
    this.icon = icon;
    this.image = image;
    this.divider = divider;
    this.strikeThroughPriceText = strikeThroughPriceText;
    this.strikeThroughText = strikeThroughText;
    this.textContainer = textContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IngredientsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361972;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362086;
      // divider is typed as a plain View, so any view type at this id is accepted; only its
      // absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362279;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362297;
      StrikeThroughTextView strikeThroughText = ViewBindings.findChildViewById(rootView, id);
      if (strikeThroughText == null) {
        break missingId;
      }

      id = 2131362528;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362762;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = 2131362830;
      // Last of seven lookups: a missing strikeThroughPriceText is reported only when the six
      // earlier views all exist.
      StrikeThroughTextView strikeThroughPriceText = ViewBindings.findChildViewById(rootView, id);
      if (strikeThroughPriceText == null) {
        break missingId;
      }

      return new IngredientsItemBinding((LinearLayout) rootView, image, divider, frame,
          strikeThroughText, icon, textContainer, strikeThroughPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IngredientsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout parameters to
    // the root while still returning the root itself.
    View root = inflater.inflate(2131558539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
