/*
 * Binds a layout whose root is a single TextView, exposed as both rootView and titleView. bind
 * checks only for a null root and performs no child lookups.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyFridgeChosenTitleViewHolderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  public EmptyFridgeChosenTitleViewHolderBinding(@NonNull TextView rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFridgeChosenTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The TextView is created unattached, and addView attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFridgeChosenTitleViewHolderBinding bind(@NonNull View rootView) {
    // With no child ids to search, the only failure checked here is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself; the cast throws if the layout's root is not a TextView.
    TextView titleView = (TextView) rootView;

    return new EmptyFridgeChosenTitleViewHolderBinding((TextView) rootView, titleView);
  }
}
