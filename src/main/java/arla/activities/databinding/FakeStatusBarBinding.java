/*
 * Wraps a layout that consists of a single view, so the status bar field and the root are the same
 * object and no child lookup is done.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FakeStatusBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View statusBar;

  public FakeStatusBarBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the single view itself, which bind then stores twice.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeStatusBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind can raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed as both root and status bar.
    return new FakeStatusBarBinding(rootView, rootView);
  }
}
