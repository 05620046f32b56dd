/*
 * Binds a LinearLayout-rooted layout with a single required TextView. inflate builds the tree and
 * hands it to bind. bind returns a binding when the TextView is found beneath the root and
 * otherwise throws with the missing id's resource name.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanDayViewHolderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dayTemplateSubtitleTextView;

  public MealPlanDayViewHolderBinding(LinearLayout rootView,
      TextView dayTemplateSubtitleTextView) {
    this.rootView = rootView;
    this.dayTemplateSubtitleTextView = dayTemplateSubtitleTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MealPlanDayViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only. When attachToParent is true, the view is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanDayViewHolderBinding bind(View rootView) {
    // Look up the required child; if it is missing, report its resource name.
    int id;
    missingId: {
      id = 2131362041;
      TextView dayTemplateSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTemplateSubtitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the child was found, so a missing child
      // is reported before a wrong root type would be.
      return new MealPlanDayViewHolderBinding((LinearLayout) rootView,
          dayTemplateSubtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
