/*
 * Wraps a layout whose root is a FitsSystemWindowsExceptTopFrameLayout and exposes its bottom
 * navigation, pager, frame layouts, guideline and constraint layout as final fields. inflate
 * creates the view tree and passes it to bind. bind resolves every child by id in a fixed order
 * and either builds the binding or throws. contentView and rootView refer to the same root object.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;
import arla.activities.se.arla.android.widget.NonSwipeableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
  public final FitsSystemWindowsExceptTopFrameLayout rootView;

  public final FitsSystemWindowsExceptTopFrameLayout contentView;

  public final BottomNavigationView bottomNavigation;

  public final LinearLayout container;

  public final View fakeToolbar;

  public final NonSwipeableViewPager pager;

  public final Guideline progressIndicatorPane;

  public final FrameLayout splashContent;

  public final FrameLayout splashPane;

  public final ConstraintLayout statusPane;

  public MainActivityBinding(FitsSystemWindowsExceptTopFrameLayout rootView,
      FitsSystemWindowsExceptTopFrameLayout contentView,
      BottomNavigationView bottomNavigation, LinearLayout container,
      View fakeToolbar, NonSwipeableViewPager pager,
      Guideline progressIndicatorPane, FrameLayout splashContent,
      FrameLayout splashPane, ConstraintLayout statusPane) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fakeToolbar = fakeToolbar;
    this.pager = pager;
    this.progressIndicatorPane = progressIndicatorPane;
    this.splashContent = splashContent;
    this.splashPane = splashPane;
    this.statusPane = statusPane;
  }

  public FitsSystemWindowsExceptTopFrameLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no layout params from one and is not attached.
   * Placing getRoot() in a window or container is left to the caller.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. The explicit addView afterwards does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131558549, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type fails with
      // ClassCastException before a missing child could be reported.
      FitsSystemWindowsExceptTopFrameLayout contentView = (FitsSystemWindowsExceptTopFrameLayout) rootView;
      id = 2131361928;
      // The generic lookup result is cast to the declared type at assignment. A child with this id
      // but a different class throws ClassCastException instead of taking the missing-id path.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131361929;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362086;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = 2131362346;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362538;
      Guideline progressIndicatorPane = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPane == null) {
        break missingId;
      }

      id = 2131362795;
      FrameLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = 2131362796;
      FrameLayout splashPane = ViewBindings.findChildViewById(rootView, id);
      if (splashPane == null) {
        break missingId;
      }

      id = 2131362797;
      ConstraintLayout statusPane = ViewBindings.findChildViewById(rootView, id);
      if (statusPane == null) {
        break missingId;
      }

      return new MainActivityBinding((FitsSystemWindowsExceptTopFrameLayout) rootView, contentView,
          bottomNavigation, container, fakeToolbar, pager, progressIndicatorPane, splashContent,
          splashPane, statusPane);
    }
    // id still holds the value set just before the failed lookup. For example, if only the pager
    // is absent, id is 2131362346 here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
