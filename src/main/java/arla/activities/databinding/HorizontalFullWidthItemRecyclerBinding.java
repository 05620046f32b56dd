/*
 * Binds a FrameLayout holding a LoadingProgress and a MemoryRecyclerView. bind requires both
 * children, checking progress first, and throws a NullPointerException with the missing view's
 * resource name if either is absent. inflate creates the layout and passes its root to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class HorizontalFullWidthItemRecyclerBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final LoadingProgress progress;

  public final MemoryRecyclerView recyclerView;

  public HorizontalFullWidthItemRecyclerBinding(FrameLayout rootView,
      LoadingProgress progress, MemoryRecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HorizontalFullWidthItemRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      // If both children are missing, only progress is reported, since its lookup runs first and
      // breaks out of the block.
      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362587;
      MemoryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HorizontalFullWidthItemRecyclerBinding((FrameLayout) rootView, progress,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HorizontalFullWidthItemRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is what gets bound, not the parent, so the binding refers to the new tree
    // whether or not it is attached.
    View root = inflater.inflate(2131558530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
