/*
 * Binds a RelativeLayout-rooted layout holding a DownArrowView, a TextView, an
 * InfiniteLinePageIndicator, a LoadingProgress and an InfiniteViewPager. inflate creates the tree
 * and passes it to bind. bind looks each child up by id in a fixed order and returns a binding
 * only when all five exist. A missing child ends the search and raises a NullPointerException.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.downarrow.DownArrowView;
import arla.activities.se.arla.android.widget.infinite.InfiniteLinePageIndicator;
import arla.activities.se.arla.android.widget.infinite.InfiniteViewPager;

public final class MealPlanFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final DownArrowView arrowView;

  public final TextView mealWeekTextView;

  public final InfiniteLinePageIndicator pageIndicator;

  public final LoadingProgress progressView;

  public final InfiniteViewPager viewPager;

  /**
   * Fields are final and assigned once here, so a child later swapped out of the tree leaves its
   * field pointing at the old view.
   */
  public MealPlanFragmentBinding(RelativeLayout rootView, DownArrowView arrowView,
      TextView mealWeekTextView, InfiniteLinePageIndicator pageIndicator,
      LoadingProgress progressView, InfiniteViewPager viewPager) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.mealWeekTextView = mealWeekTextView;
    this.pageIndicator = pageIndicator;
    this.progressView = progressView;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MealPlanFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. When asked, addView below attaches the view, which needs
    // a non-null parent.
    View root = inflater.inflate(2131558572, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanFragmentBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362089;
      DownArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = 2131362125;
      TextView mealWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealWeekTextView == null) {
        break missingId;
      }

      id = 2131362292;
      // The generic lookup result is cast to the declared custom type at assignment. A view with
      // this id but another class throws ClassCastException instead of reaching the break.
      InfiniteLinePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131362339;
      LoadingProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131362383;
      InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all five lookups have succeeded.
      return new MealPlanFragmentBinding((RelativeLayout) rootView, arrowView, mealWeekTextView,
          pageIndicator, progressView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
