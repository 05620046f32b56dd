/*
 * Binds a layout whose LinearLayout root contains one RecyclerView. inflate produces the view tree
 * and calls bind, and bind looks up the recycler view by id, returning the binding when it exists
 * and throwing a NullPointerException with the resource name when it does not.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindRecipesFromFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FindRecipesFromFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindRecipesFromFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the LinearLayout root that bind expects.
    View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindRecipesFromFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the block exits early only when the recycler view is absent.
    missingId: {
      id = 2131362587;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout fails with
      // ClassCastException.
      return new FindRecipesFromFilterViewBinding((LinearLayout) rootView, recyclerView);
    }
    // Turns the missing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
