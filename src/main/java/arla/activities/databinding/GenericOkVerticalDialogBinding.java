/*
 * Gives typed access to the views of a vertical OK dialog layout. bind looks up the same six child
 * ids as GenericOkDialogBinding and wraps them with the LinearLayout root, and inflate differs
 * only in the layout it inflates. A missing child stops binding with a NullPointerException naming
 * that view.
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

public final class GenericOkVerticalDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView bodyText;

  public final LinearLayout buttonContainer;

  public final DialogHeader dialogHeader;

  public final TextView okButtonText;

  public final Space spacer;

  public final TextView titleText;

  public GenericOkVerticalDialogBinding(LinearLayout rootView, TextView bodyText, Space spacer,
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

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GenericOkVerticalDialogBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path and skips the constructor;
    // code after the block runs only on failure, because success returns inside it.
    missingId: {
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

      return new GenericOkVerticalDialogBinding((LinearLayout) rootView, bodyText, spacer,
          okButtonText, buttonContainer, titleText, dialogHeader);
    }
    // Converts the int id into its resource name so the exception message is readable; Resources
    // throws NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GenericOkVerticalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558527, parent, false);
    // Attaching after inflation means parent must be non-null here; a null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
