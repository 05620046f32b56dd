/*
 * Binds a LinearLayout root that holds two image views, a FrameLayout and a counter text view.
 * inflate inflates the layout and calls bind. bind checks the four children in the order
 * background, backgroundContainer, counterText, mock. It returns a binding only if all four exist,
 * and otherwise throws with the name of the first one missing.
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

public final class EmptyFridgeResultsOtherIngredientsViewHolderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView background;

  public final FrameLayout backgroundContainer;

  public final TextView counterText;

  public final ImageView mock;

  /**
   * The constructor accepts any values without checks; bind is what ensures the four children are
   * non-null.
   */
  public EmptyFridgeResultsOtherIngredientsViewHolderBinding(LinearLayout rootView,
      ImageView background, FrameLayout backgroundContainer,
      TextView counterText, ImageView mock) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContainer = backgroundContainer;
    this.counterText = counterText;
    this.mock = mock;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyFridgeResultsOtherIngredientsViewHolderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeResultsOtherIngredientsViewHolderBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves this block early, so the return below runs only with all four
    // views in hand; otherwise execution falls through to the throw.
    missingId: {
      id = 2131361972;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131362279;
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = 2131362441;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131362528;
      ImageView mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the inflated root is
      // another type.
      return new EmptyFridgeResultsOtherIngredientsViewHolderBinding((LinearLayout) rootView,
          background, backgroundContainer, counterText, mock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
