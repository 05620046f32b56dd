/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding an image
 * button, a FakeStatusBar, a MemoryRecyclerView and a FrameLayout. Callers either use inflate,
 * which inflates the layout resource and passes the new root to bind, or call bind on a view tree
 * that already exists. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. An instance returned by either factory
 * therefore has every field set.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.FakeStatusBar;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class FacetFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final MemoryRecyclerView recyclerView;

  @NonNull
  public final FrameLayout layout;

  public FacetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull FakeStatusBar statusBar, @NonNull MemoryRecyclerView recyclerView,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.statusBar = statusBar;
    this.recyclerView = recyclerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but returns the
    // layout's own root, not parent, which is the view bind must receive.
    View root = inflater.inflate(2131558513, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent even though parent is marked nullable; with
      // null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can report exactly that view.
    missingId: {
      id = 2131361897;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362190;
      FakeStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131362587;
      MemoryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362623;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new FacetFragmentBinding((ConstraintLayout) rootView, button, statusBar, recyclerView,
          layout);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
