/*
 * Binds a LinearLayout root that holds a text view and a MemoryRecyclerView. bind looks up both
 * children by id, the text view first, and either returns a binding or throws naming the first one
 * missing. inflate is a convenience that inflates the layout and then calls bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class EmptyFridgeResultsOtherIngredientsFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView addOtherText;

  public final MemoryRecyclerView otherIngredientList;

  public EmptyFridgeResultsOtherIngredientsFragmentBinding(LinearLayout rootView,
      TextView addOtherText, MemoryRecyclerView otherIngredientList) {
    this.rootView = rootView;
    this.addOtherText = addOtherText;
    this.otherIngredientList = otherIngredientList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyFridgeResultsOtherIngredientsFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout parameters; the inflated view is added to parent
    // separately when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeResultsOtherIngredientsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361932;
      TextView addOtherText = ViewBindings.findChildViewById(rootView, id);
      if (addOtherText == null) {
        break missingId;
      }

      id = 2131362587;
      MemoryRecyclerView otherIngredientList = ViewBindings.findChildViewById(rootView, id);
      if (otherIngredientList == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new EmptyFridgeResultsOtherIngredientsFragmentBinding((LinearLayout) rootView,
          addOtherText, otherIngredientList);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
