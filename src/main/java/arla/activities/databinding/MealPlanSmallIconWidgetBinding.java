/*
 * Binds a layout whose LinearLayout root holds an ImageView icon, a FrameLayout iconContainer and
 * a TextView text. inflate passes the inflated root to bind. bind finds the three in the order
 * icon, iconContainer, text and throws at the first one missing. The binding is built only when
 * all three are found.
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

public final class MealPlanSmallIconWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView text;

  public MealPlanSmallIconWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanSmallIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanSmallIconWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131362681;
      // Each view is searched from the root, not from iconContainer, so the icon is found wherever
      // it sits below the root; with a repeated id, the first match found wins.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362682;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362683;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new MealPlanSmallIconWidgetBinding((LinearLayout) rootView, icon, iconContainer, text);
    }
    // id holds the first id that was not found; for example, if icon is present but iconContainer
    // is not, the message names iconContainer's id and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
