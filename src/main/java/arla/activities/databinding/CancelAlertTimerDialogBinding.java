/*
 * Holds typed references to the views of one dialog layout: a LinearLayout root, two text views, a
 * spacer, an inner layout and a DialogHeader. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order. It either returns a fully filled binding or
 * throws, naming the first id it could not find.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.DialogHeader;

public final class CancelAlertTimerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DialogHeader header;

  public CancelAlertTimerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull Space spacer, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull DialogHeader header) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.spacer = spacer;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAlertTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view. When attachToParent is true, the addView below attaches it, so parent must
    // then be non-null.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAlertTimerDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was missing. For
    // example, if the spacer is absent, the message names the second id tried.
    missingId: {
      id = 2131362061;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362062;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362063;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362065;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362067;
      DialogHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new CancelAlertTimerDialogBinding((LinearLayout) rootView, messageText, spacer,
          titleText, contentLayout, header);
    }
    // This point is reached only through a break. The numeric id is turned into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
