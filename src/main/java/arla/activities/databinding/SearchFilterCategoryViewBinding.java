/*
 * Binds the layout for one filter category: a LinearLayout root holding a divider View, an
 * AutoFitGridRecyclerView and a title TextView. inflate creates the tree and delegates to bind,
 * which resolves the three children in order and stops at the first one that is absent, reporting
 * its resource name.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.AutoFitGridRecyclerView;

import arla.activities.R;

public final class SearchFilterCategoryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AutoFitGridRecyclerView categoryList;

  @NonNull
  public final TextView title;

  public SearchFilterCategoryViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AutoFitGridRecyclerView categoryList, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.categoryList = categoryList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attachment happens only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(2131558664, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterCategoryViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the code after this block; a completed block returns the binding
    // directly.
    missingId: {
      id = 2131362086;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362587;
      // A view with this ID but a class other than AutoFitGridRecyclerView fails here with
      // ClassCastException instead of the missing-view error.
      AutoFitGridRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // The title is found through the R.id constant rather than a literal, but it is checked in
      // the same way as the two views before it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchFilterCategoryViewBinding((LinearLayout) rootView, divider, categoryList,
          title);
    }
    // id holds the ID of the view whose lookup returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
