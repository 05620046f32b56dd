/*
 * Binds a RelativeLayout-rooted layout with three ImageViews, a TextView, a FrameLayout and a
 * nested RelativeLayout. inflate creates the tree and hands it to bind. bind finds each child by
 * id in ascending order and builds the binding only once all six are present. The first absent
 * child stops the search and raises a NullPointerException.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanFlatViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView addIcon;

  public final ImageView arrowIcon;

  public final TextView recipeTitleText;

  public final FrameLayout viewContainer;

  public final RelativeLayout viewInclude;

  public final ImageView warningIcon;

  /**
   * Three parameters share the ImageView type (addIcon, arrowIcon, warningIcon). A caller building
   * a binding by hand must keep them in the listed positions, because swapped arguments still
   * compile.
   */
  public MealPlanFlatViewBinding(RelativeLayout rootView, ImageView addIcon,
      ImageView arrowIcon, TextView recipeTitleText,
      FrameLayout viewContainer, RelativeLayout viewInclude,
      ImageView warningIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.arrowIcon = arrowIcon;
    this.recipeTitleText = recipeTitleText;
    this.viewContainer = viewContainer;
    this.viewInclude = viewInclude;
    this.warningIcon = warningIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MealPlanFlatViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only. Attaching waits for addView below, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanFlatViewBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362222;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = 2131362223;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131362224;
      TextView recipeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleText == null) {
        break missingId;
      }

      id = 2131362279;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = 2131362305;
      RelativeLayout viewInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewInclude == null) {
        break missingId;
      }

      id = 2131362602;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new MealPlanFlatViewBinding((RelativeLayout) rootView, addIcon, arrowIcon,
          recipeTitleText, viewContainer, viewInclude, warningIcon);
    }
    // For example, if viewInclude is absent, id is 2131362305 here and the warningIcon lookup is
    // skipped. That id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
