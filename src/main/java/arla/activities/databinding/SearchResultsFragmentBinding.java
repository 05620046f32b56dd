/*
 * Binds the search results layout, rooted in a RelativeLayout, to its header text and container,
 * an empty-state text and container, a LoadingProgress, a MemoryRecyclerView, two further
 * TextViews and a footer LinearLayout. inflate builds the tree from the layout resource and passes
 * it to bind. bind resolves the nine children in order and either returns a binding with every
 * field set or throws at the first missing view, naming its resource.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class SearchResultsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LoadingProgress loadingIndicator;

  @NonNull
  public final MemoryRecyclerView resultsList;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout footerContainer;

  public SearchResultsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull LinearLayout headerContainer,
      @NonNull TextView emptyText, @NonNull FrameLayout emptyContainer,
      @NonNull LoadingProgress loadingIndicator, @NonNull MemoryRecyclerView resultsList,
      @NonNull TextView resultCountText, @NonNull TextView sortText,
      @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerContainer = headerContainer;
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
    this.loadingIndicator = loadingIndicator;
    this.resultsList = resultsList;
    this.resultCountText = resultCountText;
    this.sortText = sortText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent supply layout parameters; the explicit addView
    // below attaches it only on request.
    View root = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup returning null breaks out of this block to the exception at its end; the
    // remaining lookups are skipped.
    missingId: {
      id = 2131362125;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362202;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362203;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362204;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131362339;
      // The lookup is generic, so a view with this ID that is not a LoadingProgress throws
      // ClassCastException here instead of being reported as missing.
      LoadingProgress loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = 2131362587;
      // The result list must be a MemoryRecyclerView; another class with the same ID fails with
      // ClassCastException at this assignment.
      MemoryRecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = 2131362652;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = 2131362653;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = 2131362800;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // rootView is cast, not searched for; a layout root other than RelativeLayout throws
      // ClassCastException after all nine children were found.
      return new SearchResultsFragmentBinding((RelativeLayout) rootView, headerText, headerContainer,
          emptyText, emptyContainer, loadingIndicator, resultsList, resultCountText, sortText,
          footerContainer);
    }
    // id is the value assigned just before the failed lookup; for example, if only the footer is
    // absent, eight lookups succeed and the message names the footer's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
