/*
 * Binds a layout made of a single FrameLayout root, exposed both as rootView and as
 * contentContainer; no child views are looked up.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SearchOverviewFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  public SearchOverviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOverviewFragmentBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test, which throws
    // NullPointerException with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentContainer is the root itself, so both fields point at one view and a root that is not
    // a FrameLayout fails here with ClassCastException.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new SearchOverviewFragmentBinding((FrameLayout) rootView, contentContainer);
  }
}
