/*
 * Binds a card layout whose CardView root holds an action text, a description text, an image and a
 * title. inflate inflates the layout and hands its root to bind. bind checks the four children in
 * that order and either builds the binding or throws, naming the first one missing.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class EmptyFridgeTeaserViewBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView action;

  public final TextView description;

  public final ImageView image;

  public final TextView title;

  public EmptyFridgeTeaserViewBinding(CardView rootView, TextView action,
      TextView description, ImageView image, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  /**
   * The return type is narrowed to CardView so callers can use card-specific methods without a
   * cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static EmptyFridgeTeaserViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeTeaserViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361944;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = 2131362052;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The image and title lookups use R.id constants instead of numeric literals; they behave
      // the same and are reported by name on failure.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires rootView to be a CardView; any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new EmptyFridgeTeaserViewBinding((CardView) rootView, action, description, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
