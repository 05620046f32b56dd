/*
 * Binds a layout whose root is a RelativeLayout to an InfiniteViewPager and its
 * InfiniteLinePageIndicator. inflate builds the tree and hands the root to bind. bind finds the
 * indicator, then the pager, by id, and throws NullPointerException naming whichever is absent
 * first.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.infinite.InfiniteLinePageIndicator;
import arla.activities.se.arla.android.widget.infinite.InfiniteViewPager;

public final class OverviewSliderFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InfiniteLinePageIndicator pageIndicator;

  @NonNull
  public final InfiniteViewPager viewPager;

  public OverviewSliderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull InfiniteLinePageIndicator pageIndicator, @NonNull InfiniteViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false, because true calls addView on it. The root
   * is added before bind, so a failing bind still leaves it in parent.
   */
  @NonNull
  public static OverviewSliderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558650, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so the message names the view that failed. If both views are
   * absent, only the indicator is reported, since it is looked up first.
   */
  @NonNull
  public static OverviewSliderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362292;
      InfiniteLinePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131362845;
      InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OverviewSliderFragmentBinding((RelativeLayout) rootView, pageIndicator, viewPager);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is not in rootView's
    // resources. In that case it replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
