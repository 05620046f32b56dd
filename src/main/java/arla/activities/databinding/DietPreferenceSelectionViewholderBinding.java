/*
 * Binds a selectable row with a LinearLayout root. The row holds a relative container, a checkbox,
 * three image views, a frame for an icon and a title text. inflate creates the tree and bind
 * resolves all seven children in a fixed order. Some ids come from named constants and some from
 * literal numbers. Any missing child stops the lookup and raises an exception naming that child's
 * id. A returned binding therefore always has every field set.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class DietPreferenceSelectionViewholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView titleText;

  public DietPreferenceSelectionViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CheckBox checkBox,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull ImageView badgeIcon, @NonNull FrameLayout iconContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.badgeIcon = badgeIcon;
    this.iconContainer = iconContainer;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietPreferenceSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, it is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(2131558482, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietPreferenceSelectionViewholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first missing one breaks out with id still set. With
    // four of seven present, for example, the error names the fifth id tried.
    missingId: {
      id = 2131361898;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Named constants and literal numbers share the same id variable. The error path works the
      // same for both.
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131361972;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The view found under the icon constant fills trailingIcon, not leadingIcon, which uses the
      // literal id above.
      id = R.id.icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131362528;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131362713;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven views were found. The root must be a LinearLayout or this cast throws.
      return new DietPreferenceSelectionViewholderBinding((LinearLayout) rootView, container,
          checkBox, leadingIcon, trailingIcon, badgeIcon, iconContainer, titleText);
    }
    // Reached only by a break; the id resolves to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
