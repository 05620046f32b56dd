/*
 * Binds a layout made of a single FitsSystemWindowsExceptTopFrameLayout, which serves as both root
 * and layout field. The one-argument inflate uses no parent and no attaching; the three-argument
 * one can attach to a given parent. Both end in bind, which checks for null and casts the root
 * instead of looking up children.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;

public final class GenericItemListActivityBinding implements ViewBinding {
  @NonNull
  public final FitsSystemWindowsExceptTopFrameLayout rootView;

  @NonNull
  public final FitsSystemWindowsExceptTopFrameLayout layout;

  public GenericItemListActivityBinding(@NonNull FitsSystemWindowsExceptTopFrameLayout rootView,
      @NonNull FitsSystemWindowsExceptTopFrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FitsSystemWindowsExceptTopFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericItemListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the frame layout itself.
    View root = inflater.inflate(2131558524, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericItemListActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case bind reports explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout field is the root itself, so both fields hold the same object.
    FitsSystemWindowsExceptTopFrameLayout layout = (FitsSystemWindowsExceptTopFrameLayout) rootView;

    return new GenericItemListActivityBinding((FitsSystemWindowsExceptTopFrameLayout) rootView,
        layout);
  }
}
