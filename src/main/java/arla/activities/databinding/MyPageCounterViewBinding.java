/*
 * Wraps a layout whose root is a LinearLayout and exposes twelve views found below that root as
 * final fields, so callers can reach them without repeated findViewById calls. inflate builds the
 * view tree from a layout resource, optionally adds it to the parent, and passes the root to bind.
 * bind looks up each child by id in field order and builds the binding only when every lookup
 * succeeds. An instance holds only these references and never reassigns them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class MyPageCounterViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it. Every other
   * field is a view found below it, so holding the binding keeps all of them reachable.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView counterText;

  /**
   * Declared as MaterialDivider, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout cardLayout;

  public MyPageCounterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView counterText,
      @NonNull MaterialDivider divider, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull FrameLayout iconContainer, @NonNull ImageView iconImage, @NonNull TextView badgeText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText,
      @NonNull FrameLayout footerContainer, @NonNull TextView actionText,
      @NonNull ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.divider = divider;
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.actionText = actionText;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent but attach is false, so it uses parent to build the root's layout
   * params and leaves adding to this method. When attachToParent is true, the root is added before
   * bind runs, so if bind throws for a missing child the view is already in parent.
   */
  @NonNull
  public static MyPageCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558630, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, the id being looked up is stored in id. When a search returns null, the
   * break therefore leaves id at the failing one, and the exception names it. Views are checked in
   * field order, so only the first missing one is reported. findChildViewById is generic, so its
   * result is cast to the declared type on assignment. A view of another class under an id throws
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static MyPageCounterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362012;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131362086;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362192;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362377;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362378;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362379;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362382;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362384;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362666;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362667;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131362670;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362671;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root passed to bind must be a
      // LinearLayout, or this cast throws ClassCastException rather than the missing-view
      // exception.
      return new MyPageCounterViewBinding((LinearLayout) rootView, counterText, divider, valueText,
          labelText, iconContainer, iconImage, badgeText, contentLayout, footerText, footerContainer,
          actionText, cardLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message. It throws Resources.NotFoundException itself if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
