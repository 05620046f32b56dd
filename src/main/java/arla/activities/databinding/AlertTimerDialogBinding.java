/*
 * Binds the alert timer dialog layout: a LinearLayout root with a title, a spacer, a message, a
 * button row, a single button and a DialogHeader. inflate builds it unattached, attaches it to the
 * parent only on request, and passes the root to bind. bind finds the six children by ID in a
 * fixed order and returns a binding holding them, or throws NullPointerException carrying the
 * resource name of the first absent ID.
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

public final class AlertTimerDialogBinding implements ViewBinding {

    public final TextView button;
    public final LinearLayout buttons;
    public final DialogHeader header;
    public final TextView message;
    public final LinearLayout root;
    public final Space spacer;
    public final TextView title;

    /**
     * The arguments arrive in bind's lookup order, with the root already cast to LinearLayout; the
     * fields store them as given.
     */
    public AlertTimerDialogBinding(LinearLayout rootView, TextView title, Space spacer, TextView message, LinearLayout buttons, TextView button, DialogHeader header) {
        this.root = rootView;
        this.title = title;
        this.spacer = spacer;
        this.message = message;
        this.buttons = buttons;
        this.button = button;
        this.header = header;
    }

    /**
     * Six lookups run in order, with id set to each ID first. The exception names the first one
     * that returns null. Example: 2131362061 through 2131362063 found, 2131362065 missing → the
     * message names 2131362065.
     */
    public static AlertTimerDialogBinding bind(View rootView) {
        // If even the title is missing, the message names 2131362061, the starting value of id.
        int id = 2131362061;
        TextView title = ViewBindings.findChildViewById(rootView, 2131362061);
        if (title != null) {
            id = 2131362062;
            Space spacer = ViewBindings.findChildViewById(rootView, 2131362062);
            if (spacer != null) {
                id = 2131362063;
                TextView message = ViewBindings.findChildViewById(rootView, 2131362063);
                if (message != null) {
                    id = 2131362065;
                    LinearLayout buttons = ViewBindings.findChildViewById(rootView, 2131362065);
                    if (buttons != null) {
                        id = 2131362066;
                        TextView button = ViewBindings.findChildViewById(rootView, 2131362066);
                        if (button != null) {
                            id = 2131362067;
                            // The header is looked up last, so when the other five are present,
                            // its absence alone is reported.
                            DialogHeader header = ViewBindings.findChildViewById(rootView, 2131362067);
                            if (header != null) {
                                // A root that is not a LinearLayout fails this cast with
                                // ClassCastException, and only after all six lookups have passed.
                                return new AlertTimerDialogBinding((LinearLayout) rootView, title, spacer, message, buttons, button, header);
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; id still holds the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so bind sees the layout root. It is attached to parent only when
     * attachToParent is true.
     */
    public static AlertTimerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the root's layout parameters can be generated from it, even
        // though attachToRoot is false.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that bind received.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
