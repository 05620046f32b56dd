/*
 * Binds a results screen whose FrameLayout root holds a toolbar, a TouchInterceptingLayout
 * container, a FrameLayout, a text view and a MemoryRecyclerView. Instances normally come from
 * bind, called directly or through inflate. bind looks up the five children by id in order and
 * builds the binding only when all of them are present.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.TouchInterceptingLayout;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class EmptyFridgeResultsFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ArlaToolbar arlaToolbar;

  public final TouchInterceptingLayout container;

  public final FrameLayout emptyFridgeFragmentResultListSheetBehavior;

  public final TextView emptyResultsListText;

  public final MemoryRecyclerView resultList;

  public EmptyFridgeResultsFragmentBinding(FrameLayout rootView,
      ArlaToolbar arlaToolbar, TouchInterceptingLayout container,
      FrameLayout emptyFridgeFragmentResultListSheetBehavior,
      TextView emptyResultsListText, MemoryRecyclerView resultList) {
    this.rootView = rootView;
    this.arlaToolbar = arlaToolbar;
    this.container = container;
    this.emptyFridgeFragmentResultListSheetBehavior = emptyFridgeFragmentResultListSheetBehavior;
    this.emptyResultsListText = emptyResultsListText;
    this.resultList = resultList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the same three steps as the other bindings: inflate unattached, add to parent if asked,
   * then bind the new root; the returned binding's root is the inflated view, never parent.
   */
  public static EmptyFridgeResultsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558492, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeResultsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view the error reports when several are absent: the toolbar
      // is checked first and the result list last.
      id = 2131361888;
      ArlaToolbar arlaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (arlaToolbar == null) {
        break missingId;
      }

      id = 2131361930;
      TouchInterceptingLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131361933;
      FrameLayout emptyFridgeFragmentResultListSheetBehavior = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeFragmentResultListSheetBehavior == null) {
        break missingId;
      }

      id = 2131362020;
      TextView emptyResultsListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsListText == null) {
        break missingId;
      }

      id = 2131362597;
      MemoryRecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, so a root of another type fails after the child
      // lookups, with ClassCastException rather than the missing-view error.
      return new EmptyFridgeResultsFragmentBinding((FrameLayout) rootView, arlaToolbar, container,
          emptyFridgeFragmentResultListSheetBehavior, emptyResultsListText, resultList);
    }
    // id still holds the id of the failed lookup, since every assignment comes before its lookup;
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
