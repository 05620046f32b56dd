/*
 * Binds the survey_fragment layout: a FrameLayout root over another FrameLayout container, an
 * image, a circle page indicator and a SwipeDirectionViewPager. bind looks up these four children
 * by id in a fixed order. It either returns a binding holding all of them or throws naming the
 * first missing id; inflate only creates the views and defers to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.SwipeDirectionViewPager;
import me.relex.circleindicator.CircleIndicator;

public final class SurveyFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final SwipeDirectionViewPager pager;

  public SurveyFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView image, @NonNull CircleIndicator indicator, @NonNull SwipeDirectionViewPager pager) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout parameters still apply; attachToParent
    // true calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the code after the block knows which of container,
    // image, indicator and pager was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      SwipeDirectionViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout without a check, so a root of another type throws
      // ClassCastException.
      return new SurveyFragmentBinding((FrameLayout) rootView, container, image, indicator, pager);
    }
    // Built only after a break, from the id of the missing view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
