/*
 * Binds the search overview content layout, rooted in a NestedScrollView, to seven custom or
 * framework views: a fridge teaser, a recipe-filter view, two HorizontalItemRecycler lists, a
 * QuickSearchView, a SearchBar and a ShortVerticalItemListView. inflate creates the tree and calls
 * bind. bind resolves the children in a fixed order, stops at the first one missing and reports
 * its resource name. Each custom view is typed by the lookup itself, so a view with the right ID
 * but the wrong class fails before any binding exists.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.HorizontalItemRecycler;
import arla.activities.se.arla.android.widget.ShortVerticalItemListView;
import arla.activities.se.arla.android.widget.empty_fridge.EmptyFridgeTeaserView;
import arla.activities.se.arla.android.widget.search.FindRecipesFromFilterView;
import arla.activities.se.arla.android.widget.search.QuickSearchView;
import arla.activities.se.arla.android.widget.search.SearchBar;

public final class SearchOverviewContentFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EmptyFridgeTeaserView emptyFridgeTeaser;

  @NonNull
  public final FindRecipesFromFilterView findRecipesView;

  @NonNull
  public final HorizontalItemRecycler recentList;

  @NonNull
  public final QuickSearchView quickSearch;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ShortVerticalItemListView suggestionList;

  @NonNull
  public final HorizontalItemRecycler popularList;

  public SearchOverviewContentFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyFridgeTeaserView emptyFridgeTeaser,
      @NonNull FindRecipesFromFilterView findRecipesView,
      @NonNull HorizontalItemRecycler recentList, @NonNull QuickSearchView quickSearch,
      @NonNull SearchBar searchBar, @NonNull ShortVerticalItemListView suggestionList,
      @NonNull HorizontalItemRecycler popularList) {
    this.rootView = rootView;
    this.emptyFridgeTeaser = emptyFridgeTeaser;
    this.findRecipesView = findRecipesView;
    this.recentList = recentList;
    this.quickSearch = quickSearch;
    this.searchBar = searchBar;
    this.suggestionList = suggestionList;
    this.popularList = popularList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOverviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the view detached and uses the parent only for layout parameters; addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOverviewContentFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out of this block, so the later views are not searched for at
    // all.
    missingId: {
      id = 2131362117;
      // findChildViewById returns whatever type the variable asks for, so this assignment throws
      // ClassCastException if the view with this ID is not an EmptyFridgeTeaserView.
      EmptyFridgeTeaserView emptyFridgeTeaser = ViewBindings.findChildViewById(rootView, id);
      if (emptyFridgeTeaser == null) {
        break missingId;
      }

      id = 2131362210;
      FindRecipesFromFilterView findRecipesView = ViewBindings.findChildViewById(rootView, id);
      if (findRecipesView == null) {
        break missingId;
      }

      id = 2131362327;
      // recentList and popularList share the class HorizontalItemRecycler, so they are told apart
      // only by their IDs.
      HorizontalItemRecycler recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = 2131362559;
      QuickSearchView quickSearch = ViewBindings.findChildViewById(rootView, id);
      if (quickSearch == null) {
        break missingId;
      }

      id = 2131362634;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = 2131362649;
      ShortVerticalItemListView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = 2131362862;
      HorizontalItemRecycler popularList = ViewBindings.findChildViewById(rootView, id);
      if (popularList == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout root other than NestedScrollView throws
      // ClassCastException here.
      return new SearchOverviewContentFragmentBinding((NestedScrollView) rootView,
          emptyFridgeTeaser, findRecipesView, recentList, quickSearch, searchBar, suggestionList,
          popularList);
    }
    // id holds the ID set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
