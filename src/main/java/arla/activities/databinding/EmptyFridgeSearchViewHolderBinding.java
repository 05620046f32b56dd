/*
 * Binds a RelativeLayout root that holds an image view and a title text view. bind finds the icon
 * first and then the title, and throws naming whichever is missing first. inflate inflates the
 * layout and defers to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyFridgeSearchViewHolderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public EmptyFridgeSearchViewHolderBinding(RelativeLayout rootView,
      ImageView icon, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EmptyFridgeSearchViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, only the icon is reported, because its lookup runs first and
   * ends the search.
   */
  public static EmptyFridgeSearchViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362528;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362655;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyFridgeSearchViewHolderBinding((RelativeLayout) rootView, icon, title);
    }
    // At this point id holds the id of the failed lookup, which getResourceName turns into its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
