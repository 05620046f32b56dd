/*
 * Gives typed access to the parts of a dialog layout whose root is a LinearLayout and which holds
 * a DialogHeader, a GiveRatingView, text views, rows and a spacer. inflate creates the tree
 * detached, adds it to the parent only when asked, then calls bind. bind finds nine children by id
 * in a fixed order; the first that is absent stops the search and is named in the thrown
 * exception.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.DialogHeader;
import arla.activities.se.arla.android.widget.rating.GiveRatingView;

public final class RateOurAppDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancel;

  /**
   * Found by its own id, so unlike rootView it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final DialogHeader header;

  @NonNull
  public final TextView message;

  @NonNull
  public final GiveRatingView rating;

  /**
   * A Space view; it is still required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Parameter order matches bind's lookup order rather than field order.
   */
  public RateOurAppDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancel, @NonNull Space space,
      @NonNull TextView message, @NonNull RelativeLayout footer, @NonNull DialogHeader header,
      @NonNull GiveRatingView rating, @NonNull LinearLayout container,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.message = message;
    this.rating = rating;
    this.space = space;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateOurAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateOurAppDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Every lookup below must succeed; none of the nine views is optional.
      id = 2131361899;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362061;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131362062;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131362063;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362065;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362067;
      DialogHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362248;
      GiveRatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131362251;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362712;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new RateOurAppDialogBinding((LinearLayout) rootView, buttonLayout, cancel, space,
          message, footer, header, rating, container, titleLayout);
    }
    // For a layout missing both cancel and footer, the message names cancel's id, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
