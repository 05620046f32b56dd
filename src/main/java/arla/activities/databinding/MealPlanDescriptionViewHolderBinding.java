/*
 * Binds a LinearLayout-rooted layout with one required TextView child. inflate creates the tree
 * and delegates to bind, which either returns the binding or throws.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanDescriptionViewHolderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dayTemplateDescriptionTextView;

  public MealPlanDescriptionViewHolderBinding(LinearLayout rootView,
      TextView dayTemplateDescriptionTextView) {
    this.rootView = rootView;
    this.dayTemplateDescriptionTextView = dayTemplateDescriptionTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MealPlanDescriptionViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that parent affects only layout params. Attaching is done by addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanDescriptionViewHolderBinding bind(View rootView) {
    // Look up the required child; if it is missing, report its resource name.
    int id;
    missingId: {
      id = 2131362052;
      TextView dayTemplateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTemplateDescriptionTextView == null) {
        break missingId;
      }

      return new MealPlanDescriptionViewHolderBinding((LinearLayout) rootView,
          dayTemplateDescriptionTextView);
    }
    // This line is reached only via break, so id is 2131362052, the single id tried.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
