/*
 * Binds a CardView-rooted layout with three required TextViews. inflate creates the tree and
 * passes it to bind. bind looks the TextViews up in ascending id order and returns a binding only
 * when all three are found under the root.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanInfoViewHolderBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView infoContentTextView;

  public final TextView infoSubcontentTextView;

  public final TextView infoTitleTextView;

  public MealPlanInfoViewHolderBinding(CardView rootView,
      TextView infoContentTextView, TextView infoSubcontentTextView,
      TextView infoTitleTextView) {
    this.rootView = rootView;
    this.infoContentTextView = infoContentTextView;
    this.infoSubcontentTextView = infoSubcontentTextView;
    this.infoTitleTextView = infoTitleTextView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static MealPlanInfoViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView is called, which
    // needs a non-null parent.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanInfoViewHolderBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The three ids are consecutive, so lookups run in the order content, subcontent, title.
    missingId: {
      id = 2131362294;
      TextView infoContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoContentTextView == null) {
        break missingId;
      }

      id = 2131362295;
      TextView infoSubcontentTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoSubcontentTextView == null) {
        break missingId;
      }

      id = 2131362296;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      return new MealPlanInfoViewHolderBinding((CardView) rootView, infoContentTextView,
          infoSubcontentTextView, infoTitleTextView);
    }
    // For example, with only infoTitleTextView missing, id is 2131362296 when control arrives
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
