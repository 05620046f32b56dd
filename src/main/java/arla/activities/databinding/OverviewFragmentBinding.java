package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.FakeStatusBar;

import arla.activities.R;

/**
 * Binding for the overview layout, with a RelativeLayout root rather than a LinearLayout. It holds
 * only the content container and the status bar view.
 */
public final class OverviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FakeStatusBar statusBar;

  public OverviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FakeStatusBar statusBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558649, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from the imported R class instead of a numeric literal. The search still
      // covers only the children of rootView, so the root's own id cannot match.
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362190;
      FakeStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, as bind assumes.
      return new OverviewFragmentBinding((RelativeLayout) rootView, contentLayout, statusBar);
    }
    // On a break, id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
