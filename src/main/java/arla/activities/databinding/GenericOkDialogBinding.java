/*
 * Binds a dialog layout's views to typed public fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then passes it to bind. bind must find six
 * required children below the root or throw; on success all seven references are stored once
 * through the constructor.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.DialogHeader;

public final class GenericOkDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView bodyText;

  public final LinearLayout buttonContainer;

  public final DialogHeader dialogHeader;

  public final TextView okButtonText;

  public final Space spacer;

  public final TextView titleText;

  /**
   * Parameters are ordered differently from the fields; bodyText, okButtonText and titleText share
   * the TextView type, so a swapped argument still compiles.
   */
  public GenericOkDialogBinding(LinearLayout rootView, TextView bodyText, Space spacer,
      TextView okButtonText, LinearLayout buttonContainer, TextView titleText,
      DialogHeader dialogHeader) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.spacer = spacer;
    this.okButtonText = okButtonText;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.dialogHeader = dialogHeader;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GenericOkDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // missing, which the message below reports.
      id = 2131362061;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362062;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362063;
      TextView okButtonText = ViewBindings.findChildViewById(rootView, id);
      if (okButtonText == null) {
        break missingId;
      }

      id = 2131362065;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131362066;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362067;
      DialogHeader dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new GenericOkDialogBinding((LinearLayout) rootView, bodyText, spacer, okButtonText,
          buttonContainer, titleText, dialogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GenericOkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not the parent, so bind searches the
    // right tree; the parent still supplies layout parameters.
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
