/*
 * Binds a LinearLayout root that holds header, link and paragraph text views, and exposes the root
 * a second time as content. bind finds the three text views in that order and throws with the name
 * of the first one missing. It then reuses the root as content. inflate inflates the layout and
 * calls bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateWidgetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout content;

  public final TextView header;

  public final TextView link;

  public final TextView paragraph;

  /**
   * The constructor's parameter order differs from the field order: content comes last here, so
   * callers passing arguments by position must follow this signature.
   */
  public EmptyStateWidgetBinding(LinearLayout rootView, TextView header,
      TextView link, TextView paragraph, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.link = link;
    this.paragraph = paragraph;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyStateWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558498, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyStateWidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362116;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362118;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = 2131362119;
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      // No lookup is needed for content: it is the root itself, so content and rootView refer to
      // the same object.
      LinearLayout content = (LinearLayout) rootView;

      return new EmptyStateWidgetBinding((LinearLayout) rootView, header, link, paragraph, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
