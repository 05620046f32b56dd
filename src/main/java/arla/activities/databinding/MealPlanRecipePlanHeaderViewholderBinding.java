/*
 * Binds a layout whose RelativeLayout root holds two TextViews, title and titleAddInfo. bind looks
 * them up in that order and stops at the first one missing, so if both are absent the error names
 * only title's id. inflate builds the tree and feeds its root to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanRecipePlanHeaderViewholderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAddInfo;

  public MealPlanRecipePlanHeaderViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull TextView titleAddInfo) {
    this.rootView = rootView;
    this.title = title;
    this.titleAddInfo = titleAddInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanRecipePlanHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this method returns the inflated view; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanRecipePlanHeaderViewholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131362040;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if title was found, so id now switches to the second view for the error path.
      id = 2131362776;
      TextView titleAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleAddInfo == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new MealPlanRecipePlanHeaderViewholderBinding((RelativeLayout) rootView, title,
          titleAddInfo);
    }
    // getResourceName resolves the id still held in id to its resource name, so the message names
    // the view and not just the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
