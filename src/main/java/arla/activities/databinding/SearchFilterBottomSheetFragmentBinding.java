/*
 * Binds a bottom-sheet layout with a LinearLayout root to its title container, close icon and
 * title text. inflate builds the view tree from the layout resource and hands it to bind, which
 * looks up the three children in order and throws at the first one that is absent.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  public SearchFilterBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleContainer, @NonNull ImageView closeIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced off lets the parent supply layout parameters, while the
    // addView call below decides whether the view is attached.
    View root = inflater.inflate(2131558663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order; the first null result skips the remaining ones and jumps to the
    // error path after the block.
    missingId: {
      id = 2131361931;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131361988;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362644;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is only cast, never looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException after all three children were found.
      return new SearchFilterBottomSheetFragmentBinding((LinearLayout) rootView, titleContainer,
          closeIcon, titleText);
    }
    // The reported name comes from the last ID assigned, which belongs to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
