/*
 * Binds one recycler item layout rooted in a RelativeLayout: a badge, a CardView, an image, an
 * ItalicTextView description, a price and a title. bind looks up the six children in that order
 * and returns a binding holding them. If one is missing, it throws a NullPointerException naming
 * the first; inflate inflates and binds in one step.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;

import arla.activities.R;

public final class HorizontalFullWidthItemRecyclerItemLayoutBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final TextView badgeText;

  public final CardView cardView;

  public final ItalicTextView descriptionText;

  public final ImageView image;

  public final TextView priceText;

  public final TextView titleText;

  /**
   * Parameter order matches bind's call, not the field order; badgeText, priceText and titleText
   * are all TextViews, so the compiler will not catch a swapped argument.
   */
  public HorizontalFullWidthItemRecyclerItemLayoutBinding(RelativeLayout rootView,
      TextView badgeText, CardView cardView, ImageView image,
      ItalicTextView descriptionText, TextView priceText,
      TextView titleText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.cardView = cardView;
    this.image = image;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HorizontalFullWidthItemRecyclerItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361934;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131361955;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362721;
      // The generic result of findChildViewById is cast to ItalicTextView at this assignment, so a
      // different view type at this id throws ClassCastException rather than reaching the
      // missing-view message.
      ItalicTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362744;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child is non-null by this point, because each null check before it breaks out of the
      // block.
      return new HorizontalFullWidthItemRecyclerItemLayoutBinding((RelativeLayout) rootView,
          badgeText, cardView, image, descriptionText, priceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HorizontalFullWidthItemRecyclerItemLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558531, parent, false);
    // attachToParent true requires a non-null parent; false leaves the view unattached for the
    // caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
