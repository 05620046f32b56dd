/*
 * Binds a bottom sheet layout with a LinearLayout root that holds an image view and two
 * MemoryRecyclerView lists. inflate creates the tree and hands it to bind. bind resolves the image
 * and then each list in order. It returns only when all three exist and otherwise throws, naming
 * the first missing view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class DietPreferencesBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MemoryRecyclerView firstRecyclerView;

  @NonNull
  public final MemoryRecyclerView secondRecyclerView;

  public DietPreferencesBottomSheetDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull MemoryRecyclerView firstRecyclerView,
      @NonNull MemoryRecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietPreferencesBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached, while parent still supplies layout parameters.
    // addView then attaches it on request and requires a non-null parent.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietPreferencesBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the error text: if both lists are missing, only the first list's id is
    // reported.
    missingId: {
      id = 2131361988;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362078;
      MemoryRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      // The second list has its own id, so each list field refers to a different view.
      id = 2131362546;
      MemoryRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // Returns a binding with every field set. The root must be a LinearLayout or this cast
      // throws.
      return new DietPreferencesBottomSheetDialogFragmentBinding((LinearLayout) rootView, iconView,
          firstRecyclerView, secondRecyclerView);
    }
    // Runs only after a break, resolving the failing id to a name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
