/*
 * Binds a layout whose root is a LinearLayout with no required children. bind rejects a null root
 * with NullPointerException, then uses the one cast root for both rootView and contentView.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MarkDownWrapperViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentView;

  public MarkDownWrapperViewBinding(LinearLayout rootView, LinearLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MarkDownWrapperViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. addView below does the attaching and needs parent
    // when attachToParent is true.
    View root = inflater.inflate(2131558552, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarkDownWrapperViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentView = (LinearLayout) rootView;

    return new MarkDownWrapperViewBinding((LinearLayout) rootView, contentView);
  }
}
