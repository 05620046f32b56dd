/*
 * Gives typed access to a ChipGroup and a MaxHeightFrameLayout inside one inflated layout whose
 * root is a LinearLayout. inflate creates the tree without attaching it, adds it to the parent
 * only when asked, and returns bind's result; bind requires both children, checking the chip group
 * first.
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

import arla.activities.se.arla.android.widget.MaxHeightFrameLayout;

import com.google.android.material.chip.ChipGroup;

public final class SearchAutoCompleteWrapperViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Typed as MaxHeightFrameLayout, so the view with this id must be of that class or assigning the
   * lookup's result throws ClassCastException.
   */
  @NonNull
  public final MaxHeightFrameLayout frameLayout;

  public SearchAutoCompleteWrapperViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull MaxHeightFrameLayout frameLayout) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAutoCompleteWrapperViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(2131558661, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAutoCompleteWrapperViewHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361973;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = 2131362374;
      MaxHeightFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SearchAutoCompleteWrapperViewHolderBinding((LinearLayout) rootView, chipGroup,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
