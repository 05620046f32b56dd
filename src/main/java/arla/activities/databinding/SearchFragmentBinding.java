/*
 * Binds the top-level search screen layout, whose root is a RelativeLayout, to a FakeStatusBar, a
 * QuickSearchView, a SearchBar and two FrameLayout containers. inflate builds the tree and passes
 * it to bind, which resolves the five children in order. bind returns a binding with all fields
 * set, or throws naming the first child it could not find.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.FakeStatusBar;
import arla.activities.se.arla.android.widget.search.QuickSearchView;
import arla.activities.se.arla.android.widget.search.SearchBar;

import arla.activities.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final QuickSearchView quickSearch;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  public SearchFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FakeStatusBar statusBar,
      @NonNull QuickSearchView quickSearch, @NonNull SearchBar searchBar,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.quickSearch = quickSearch;
    this.searchBar = searchBar;
    this.contentContainer = contentContainer;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; whether the view joins the
    // parent depends on attachToParent below.
    View root = inflater.inflate(2131558667, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that returns null breaks out to the exception after this block.
    missingId: {
      id = 2131362190;
      FakeStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131362560;
      QuickSearchView quickSearch = ViewBindings.findChildViewById(rootView, id);
      if (quickSearch == null) {
        break missingId;
      }

      // The search bar is found through its R.id constant; the generic lookup casts the result to
      // SearchBar, so a view of another class with this ID throws ClassCastException here.
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = 2131362646;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362801;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The root is only cast, so a layout root that is not a RelativeLayout fails here after all
      // five children were found.
      return new SearchFragmentBinding((RelativeLayout) rootView, statusBar, quickSearch, searchBar,
          contentContainer, overlayContainer);
    }
    // The message names the view whose ID was assigned last, which is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
