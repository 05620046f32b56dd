/*
 * Binds a layout whose ConstraintLayout root holds an image button, a ViewPager2, a FakeStatusBar
 * and a FrameLayout, so callers get typed fields instead of repeated findViewById calls. inflate
 * creates the view tree and immediately delegates to bind. bind checks the four children in the
 * order button, pager, status bar, layout, and the first absent one ends the search with a
 * NullPointerException naming its resource. Once constructed, the fields are final and never
 * reassigned.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import arla.activities.se.arla.android.widget.FakeStatusBar;

public final class FacetSwipeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final FrameLayout layout;

  public FacetSwipeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton button, @NonNull ViewPager2 pager, @NonNull FakeStatusBar statusBar,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.pager = pager;
    this.statusBar = statusBar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetSwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; attaching by hand
    // afterwards keeps bind working on that root whichever way attachToParent is set.
    View root = inflater.inflate(2131558514, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetSwipeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit for a missing view: every null check breaks here, leaving
    // id set to the view that failed.
    missingId: {
      id = 2131361897;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362180;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362190;
      FakeStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131362623;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root itself is cast, not searched for.
      return new FacetSwipeFragmentBinding((ConstraintLayout) rootView, button, pager, statusBar,
          layout);
    }
    // getResourceName turns the int id into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
