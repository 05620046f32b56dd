/*
 * Gives typed access to the filter row, header texts, header layout, result list and
 * touch-intercepting layout of one inflated layout whose root is a RelativeLayout. inflate builds
 * the tree detached, attaches it when asked and returns bind's result. bind looks up six children
 * by id in a fixed order, and the first one missing aborts with its resource name.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.TouchInterceptingLayout;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class QuickSearchViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterView;

  /**
   * Typed as TouchInterceptingLayout; bind looks it up last of the six.
   */
  @NonNull
  public final TouchInterceptingLayout interceptView;

  @NonNull
  public final LinearLayout quickSearchHeader;

  @NonNull
  public final MemoryRecyclerView resultView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow lookup order, with subTitle and title before quickSearchHeader and
   * interceptView last, not field order.
   */
  public QuickSearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterView, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull LinearLayout quickSearchHeader, @NonNull MemoryRecyclerView resultView,
      @NonNull TouchInterceptingLayout interceptView) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.interceptView = interceptView;
    this.quickSearchHeader = quickSearchHeader;
    this.resultView = resultView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(2131558657, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickSearchViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362303;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // subTitle and title have their own ids apart from quickSearchHeader, so each is checked on
      // its own even if the header exists.
      id = 2131362410;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131362412;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362414;
      LinearLayout quickSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchHeader == null) {
        break missingId;
      }

      id = 2131362587;
      MemoryRecyclerView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = 2131362804;
      TouchInterceptingLayout interceptView = ViewBindings.findChildViewById(rootView, id);
      if (interceptView == null) {
        break missingId;
      }

      return new QuickSearchViewBinding((RelativeLayout) rootView, filterView, subTitle, title,
          quickSearchHeader, resultView, interceptView);
    }
    // When two views are missing, only the earlier in lookup order is reported; for example,
    // absent filterView and resultView report filterView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
