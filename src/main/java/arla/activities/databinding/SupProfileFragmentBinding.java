/*
 * Holds typed references to the views of the sup_profile_fragment layout: a LinearLayout root with
 * a toolbar, label, subtitle, footer and two input fields, each inside its own LinearLayout
 * container. inflate builds the views and hands the new root to bind. bind looks up every child by
 * id and throws if any is absent, so a binding never exists with a view missing. Callers either
 * inflate fresh views or bind an already inflated root, then reach the views through the final
 * fields.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.ArlaToolbar;

public final class SupProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final EditText secondaryInput;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ArlaToolbar toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * first.
   */
  public SupProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView footer, @NonNull EditText input, @NonNull LinearLayout inputContainer, @NonNull TextView label, @NonNull LinearLayout secondaryContainer, @NonNull EditText secondaryInput, @NonNull TextView subtitle, @NonNull ArlaToolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.input = input;
    this.inputContainer = inputContainer;
    this.label = label;
    this.secondaryContainer = secondaryContainer;
    this.secondaryInput = secondaryInput;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent still supplies layout parameters without the
    // view being added; when attachToParent is true the parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.sup_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the labelled block carries the id of the
    // first absent view. The order checked is footer, input, input_container, label,
    // secondary_container, secondary_input, subtitle, arla_toolbar.
    missingId: {
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondary_container;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.secondary_input;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The view with id arla_toolbar is stored in the toolbar field.
      id = R.id.arla_toolbar;
      ArlaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new SupProfileFragmentBinding((LinearLayout) rootView, footer, input, inputContainer, label, secondaryContainer, secondaryInput, subtitle, toolbar);
    }
    // Reached only through a break; getResourceName gives the id in package:id/name form, so the
    // message points at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
