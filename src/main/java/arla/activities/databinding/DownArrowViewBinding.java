/*
 * Binds a layout with a RelativeLayout root and one arrow image inside it. bind looks up the arrow
 * by id and reuses the root as the container, so only the arrow can be missing.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownArrowViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The arrow image view
   */
  @NonNull
  public final ImageView arrowView;

  /**
   * This is the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout containerView;

  public DownArrowViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowView,
      @NonNull RelativeLayout containerView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownArrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, and addView attaches it when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownArrowViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The arrow is the only lookup, so a break here always reports its id.
    missingId: {
      id = 2131362088;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup is needed. This cast throws if the root is
      // not a RelativeLayout.
      RelativeLayout containerView = (RelativeLayout) rootView;

      return new DownArrowViewBinding((RelativeLayout) rootView, arrowView, containerView);
    }
    // Converts the arrow's numeric id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
