/*
 * Binds a layout whose root view is itself a MemoryRecyclerView, so there are no child lookups.
 * bind only checks the root for null and casts it, and rootView and recyclerView both refer to
 * that same view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class MealPlanSingleFragmentBinding implements ViewBinding {
  @NonNull
  public final MemoryRecyclerView rootView;

  @NonNull
  public final MemoryRecyclerView recyclerView;

  public MealPlanSingleFragmentBinding(@NonNull MemoryRecyclerView rootView,
      @NonNull MemoryRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MemoryRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanSingleFragmentBinding bind(@NonNull View rootView) {
    // With no child id to report, a null root is rejected directly and the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    MemoryRecyclerView recyclerView = (MemoryRecyclerView) rootView;

    return new MealPlanSingleFragmentBinding((MemoryRecyclerView) rootView, recyclerView);
  }
}
