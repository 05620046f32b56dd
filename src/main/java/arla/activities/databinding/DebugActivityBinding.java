/*
 * Binds a layout whose single view is its own root. The root is a frame layout that handles system
 * window insets on every side but the top. inflate creates the tree and bind wraps it without any
 * child lookups.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;

public final class DebugActivityBinding implements ViewBinding {
  @NonNull
  public final FitsSystemWindowsExceptTopFrameLayout rootView;

  @NonNull
  public final FitsSystemWindowsExceptTopFrameLayout contentView;

  public DebugActivityBinding(@NonNull FitsSystemWindowsExceptTopFrameLayout rootView,
      @NonNull FitsSystemWindowsExceptTopFrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public FitsSystemWindowsExceptTopFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common case: the view is inflated without a parent and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the inflater builds the root without parent-derived layout parameters.
    View root = inflater.inflate(2131558463, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of a lookup, since there are no child ids to search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView and rootView are the same object, so either field can be used to reach the frame
    // layout.
    FitsSystemWindowsExceptTopFrameLayout contentView = (FitsSystemWindowsExceptTopFrameLayout) rootView;

    return new DebugActivityBinding((FitsSystemWindowsExceptTopFrameLayout) rootView, contentView);
  }
}
