/*
 * Binds a list screen layout whose LinearLayout root holds an ArlaToolbar, a LoadingProgress and a
 * MemoryRecyclerView. inflate creates the tree and passes the root to bind, which looks up the
 * toolbar, the progress view and the recycler view in that order. The first one missing stops the
 * search with a NullPointerException naming its resource; otherwise the binding is built with all
 * four views.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class GenericItemListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ArlaToolbar toolbar;

  @NonNull
  public final LoadingProgress progress;

  @NonNull
  public final MemoryRecyclerView recyclerView;

  public GenericItemListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ArlaToolbar toolbar, @NonNull LoadingProgress progress,
      @NonNull MemoryRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericItemListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root rather than the parent.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericItemListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block, leaving id on the child that was missing.
    missingId: {
      id = 2131361888;
      ArlaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new GenericItemListFragmentBinding((LinearLayout) rootView, toolbar, progress,
          recyclerView);
    }
    // The remaining id is resolved to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
