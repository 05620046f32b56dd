/*
 * Binds a layout whose root is a FrameLayout and has no required children, so bind only checks for
 * null and casts. contentView and rootView are the same object.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout contentView;

  public MainFragmentBinding(FrameLayout rootView, FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558550, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentView = (FrameLayout) rootView;

    return new MainFragmentBinding((FrameLayout) rootView, contentView);
  }
}
