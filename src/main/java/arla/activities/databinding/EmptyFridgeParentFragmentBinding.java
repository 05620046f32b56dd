/*
 * Wraps a layout whose root is itself a FrameLayout and exposes that root twice, as rootView and
 * as fragmentContainer. inflate inflates the layout and passes the root to bind, which only checks
 * for null and casts, with no child lookups.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyFridgeParentFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  public EmptyFridgeParentFragmentBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyFridgeParentFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeParentFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields point to the same object.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new EmptyFridgeParentFragmentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
