/*
 * Binds a FrameLayout root that holds one text view. bind looks the view up by id and throws with
 * its resource name if it is absent. inflate inflates the layout and then calls bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateDottedWidgetBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView emptyText;

  public EmptyStateDottedWidgetBinding(FrameLayout rootView,
      TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyStateDottedWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the new view rather than parent.
    View root = inflater.inflate(2131558497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure always reports this text view; rootView is cast to FrameLayout
   * only after the view is found.
   */
  public static EmptyStateDottedWidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362116;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new EmptyStateDottedWidgetBinding((FrameLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
