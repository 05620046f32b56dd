/*
 * Binds a layout whose LinearLayout root holds a header section, a LoadingProgress and a
 * MemoryRecyclerView. bind finds the header view by id and binds it with
 * MealPlanOverviewHeaderSimpleViewholderBinding.bind, so the header is exposed as a nested binding
 * rather than a view. It then resolves progress and recyclerView and throws naming the first id it
 * cannot find.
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

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class MealPlansFromApiViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final MealPlanOverviewHeaderSimpleViewholderBinding header;

  @NonNull
  public final LoadingProgress progress;

  @NonNull
  public final MemoryRecyclerView recyclerView;

  public MealPlansFromApiViewBinding(@NonNull LinearLayout rootView,
      @NonNull MealPlanOverviewHeaderSimpleViewholderBinding header,
      @NonNull LoadingProgress progress, @NonNull MemoryRecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlansFromApiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(2131558594, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlansFromApiViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131362289;
      // Looked up as a plain View, because only the nested binding's bind needs it and that bind
      // works from the header view downward.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before progress and recyclerView are looked up, so any exception it
      // throws ends this bind before those lookups.
      MealPlanOverviewHeaderSimpleViewholderBinding headerBinding = MealPlanOverviewHeaderSimpleViewholderBinding.bind(header);

      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362416;
      MemoryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The binding stores headerBinding, not the raw header view; the root cast happens only
      // after all three lookups succeed.
      return new MealPlansFromApiViewBinding((LinearLayout) rootView, headerBinding, progress,
          recyclerView);
    }
    // id holds whichever of the three ids failed, so a missing header reports the header's id, not
    // one of the header's own children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
