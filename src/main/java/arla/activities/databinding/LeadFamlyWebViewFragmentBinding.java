/*
 * Binds a LinearLayout that holds a LoadingProgress and a WebView. bind requires both, checking
 * progress first, and throws a NullPointerException naming the missing one. inflate creates the
 * layout and binds its root.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;

public final class LeadFamlyWebViewFragmentBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final LoadingProgress progress;

  public final WebView webView;

  public LeadFamlyWebViewFragmentBinding(LinearLayout rootView,
      LoadingProgress progress, WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LeadFamlyWebViewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362856;
      // The view at this id must be a WebView; any other type throws ClassCastException on
      // assignment instead of reaching the missing-view message.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LeadFamlyWebViewFragmentBinding((LinearLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LeadFamlyWebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558541, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
