/*
 * Binds the filter screen layout to its close icon, scroll view, two text buttons, footer,
 * category container and title. The FrameLayout root also serves as contentContainer, so only the
 * other six views are searched for. inflate builds the tree and passes it to bind; bind checks
 * those six in order and throws at the first missing one, naming its resource. Afterwards rootView
 * and contentContainer refer to the same view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView titleText;

  public SearchFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView closeIcon,
      @NonNull NestedScrollView scrollView, @NonNull TextView clearButton,
      @NonNull TextView applyButton, @NonNull RelativeLayout footer,
      @NonNull LinearLayout categoryContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.clearButton = clearButton;
    this.applyButton = applyButton;
    this.footer = footer;
    this.categoryContainer = categoryContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout parameters; the optional addView
    // below attaches it.
    View root = inflater.inflate(2131558665, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup below leaves the block early and falls through to the exception at its end.
    missingId: {
      // The root is reused as the content container instead of being searched for, so this cast
      // runs before any lookup and throws ClassCastException for a non-FrameLayout root even when
      // every child exists.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = 2131362602;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362624;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362640;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362641;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = 2131362642;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362643;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = 2131362645;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentContainer and the cast rootView are the same reference, passed twice so both fields
      // are filled.
      return new SearchFilterFragmentBinding((FrameLayout) rootView, contentContainer, closeIcon,
          scrollView, clearButton, applyButton, footer, categoryContainer, titleText);
    }
    // Because the checks stop at the first failure, id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
