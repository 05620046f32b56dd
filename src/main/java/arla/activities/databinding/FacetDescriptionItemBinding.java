/*
 * Binds a LinearLayout root that holds one text view. inflate inflates the layout and passes the
 * root to bind, which looks the text view up by id and either returns the binding or throws naming
 * the missing view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FacetDescriptionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public FacetDescriptionItemBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FacetDescriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing the text view; a missing view yields
   * NullPointerException with its resource name, and a wrong root type yields ClassCastException.
   */
  public static FacetDescriptionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362052;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FacetDescriptionItemBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
