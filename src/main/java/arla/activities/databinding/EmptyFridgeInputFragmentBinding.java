/*
 * Holds typed references to the views of one inflated screen layout: a RelativeLayout root, an app
 * bar with a collapsing toolbar and two titles, a search bar, two MemoryRecyclerView lists, a
 * scroll view, a fragment container, and several text and layout views. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or they call bind directly
 * on a view that is already inflated. bind looks up each of the fourteen children by resource id
 * in a fixed order. It then either builds the binding from all of them or throws, naming the first
 * child that is missing. All fields are final and set once, so a binding never changes after it is
 * built.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;
import arla.activities.se.arla.android.widget.search.SearchBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances built through bind hold only non-null views, because bind throws before construction
 * if any lookup returns null; the public constructor itself checks nothing.
 */
public final class EmptyFridgeInputFragmentBinding implements ViewBinding {
  /**
   * The layout's top view and the same object that getRoot returns; bind fills it by casting the
   * given view to RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final ArlaToolbar arlaToolbar;

  public final RelativeLayout collapsingToolbarContentLayout;

  public final TextView collapsingToolbarTitle;

  public final TextView collapsingToolbarTitleSmall;

  public final CollapsingToolbarLayout collapsingToolbarView;

  public final MemoryRecyclerView emptyFridgeFragmentIngredientList;

  public final MemoryRecyclerView emptyFridgeFragmentResultList;

  public final LinearLayout emptyFridgeFragmentResultTextWrapper;

  public final NestedScrollView emptyFridgeFragmentScrollView;

  public final FrameLayout fragmentContainer;

  public final SearchBar searchBar;

  public final TextView selectIngredientHint;

  public final LinearLayout strikethrough;

  /**
   * Stores each argument as given, with no null or type checks; bind is the path that guarantees
   * every argument is present.
   */
  public EmptyFridgeInputFragmentBinding(RelativeLayout rootView,
      AppBarLayout appBar, ArlaToolbar arlaToolbar,
      RelativeLayout collapsingToolbarContentLayout,
      TextView collapsingToolbarTitle, TextView collapsingToolbarTitleSmall,
      CollapsingToolbarLayout collapsingToolbarView,
      MemoryRecyclerView emptyFridgeFragmentIngredientList,
      MemoryRecyclerView emptyFridgeFragmentResultList,
      LinearLayout emptyFridgeFragmentResultTextWrapper,
      NestedScrollView emptyFridgeFragmentScrollView,
      FrameLayout fragmentContainer, SearchBar searchBar,
      TextView selectIngredientHint, LinearLayout strikethrough) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arlaToolbar = arlaToolbar;
    this.collapsingToolbarContentLayout = collapsingToolbarContentLayout;
    this.collapsingToolbarTitle = collapsingToolbarTitle;
    this.collapsingToolbarTitleSmall = collapsingToolbarTitleSmall;
    this.collapsingToolbarView = collapsingToolbarView;
    this.emptyFridgeFragmentIngredientList = emptyFridgeFragmentIngredientList;
    this.emptyFridgeFragmentResultList = emptyFridgeFragmentResultList;
    this.emptyFridgeFragmentResultTextWrapper = emptyFridgeFragmentResultTextWrapper;
    this.emptyFridgeFragmentScrollView = emptyFridgeFragmentScrollView;
    this.fragmentContainer = fragmentContainer;
    this.searchBar = searchBar;
    this.selectIngredientHint = selectIngredientHint;
    this.strikethrough = strikethrough;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which still meets the ViewBinding contract
   * because RelativeLayout is a View.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the same result as inflating the layout yourself and calling bind on its root.
   */
  public static EmptyFridgeInputFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root,
    // and leaves attaching to the step below; parent may be null only when attachToParent is
    // false, since addView is then skipped.
    View root = inflater.inflate(2131558489, parent, false);
    // Attaching after inflation means the returned binding's root is the new view, not parent,
    // which is what LayoutInflater would return if asked to attach directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException carrying the resource name of the first child it cannot find, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  public static EmptyFridgeInputFragmentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup it still names the
    // missing view for the error message below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw only when a child is missing.
    missingId: {
      // Each id is assigned before its lookup, and the lookups run in this order; if both the app
      // bar and the search bar are absent, for example, the error names the app bar.
      id = 2131361886;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361888;
      ArlaToolbar arlaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (arlaToolbar == null) {
        break missingId;
      }

      id = 2131361918;
      RelativeLayout collapsingToolbarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContentLayout == null) {
        break missingId;
      }

      id = 2131361919;
      TextView collapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTitle == null) {
        break missingId;
      }

      id = 2131361975;
      TextView collapsingToolbarTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTitleSmall == null) {
        break missingId;
      }

      id = 2131361993;
      CollapsingToolbarLayout collapsingToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarView == null) {
        break missingId;
      }

      id = 2131362298;
      MemoryRecyclerView emptyFridgeFragmentIngredientList = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeFragmentIngredientList == null) {
        break missingId;
      }

      id = 2131362301;
      MemoryRecyclerView emptyFridgeFragmentResultList = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeFragmentResultList == null) {
        break missingId;
      }

      id = 2131362302;
      LinearLayout emptyFridgeFragmentResultTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeFragmentResultTextWrapper == null) {
        break missingId;
      }

      id = 2131362624;
      NestedScrollView emptyFridgeFragmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeFragmentScrollView == null) {
        break missingId;
      }

      id = 2131362625;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362633;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = 2131362639;
      TextView selectIngredientHint = ViewBindings.findChildViewById(rootView, id);
      if (selectIngredientHint == null) {
        break missingId;
      }

      id = 2131362786;
      LinearLayout strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of rootView happens here, after
      // the lookups.
      return new EmptyFridgeInputFragmentBinding((RelativeLayout) rootView, appBar, arlaToolbar,
          collapsingToolbarContentLayout, collapsingToolbarTitle, collapsingToolbarTitleSmall,
          collapsingToolbarView, emptyFridgeFragmentIngredientList, emptyFridgeFragmentResultList,
          emptyFridgeFragmentResultTextWrapper, emptyFridgeFragmentScrollView, fragmentContainer,
          searchBar, selectIngredientHint, strikethrough);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
