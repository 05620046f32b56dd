/*
 * Holds references to a LinearLayout root and its CircularProgressIndicator and TextView children.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind on a
 * view they already have. bind looks each child up once, so later code reads the fields instead of
 * searching the tree.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingProgressBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  public final TextView progressText;

  public LoadingProgressBinding(LinearLayout rootView,
      CircularProgressIndicator progressIndicator, TextView progressText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so that parent only supplies layout params. Attaching is done
    // separately by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingProgressBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361980;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362340;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new LoadingProgressBinding((LinearLayout) rootView, progressIndicator, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
