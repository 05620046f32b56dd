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

/**
 * Binding for layout 2131558433. All six children are required, and the root is a LinearLayout.
 */
public final class AlertTimerDialogBinding implements ViewBinding {

    public final TextView button;
    public final LinearLayout buttons;
    public final DialogHeader header;
    public final TextView message;
    public final LinearLayout root;
    public final Space spacer;
    public final TextView title;

    public AlertTimerDialogBinding(LinearLayout linearlayout, TextView textview, Space space, TextView textview1, LinearLayout linearlayout1, TextView textview2, DialogHeader dialogheader) {
        root = linearlayout;
        title = textview;
        spacer = space;
        message = textview1;
        buttons = linearlayout1;
        button = textview2;
        header = dialogheader;
    }

    /**
     * Six lookups run in order, with i set to each ID first. The exception names the first one
     * that returns null. Example: 2131362061 through 2131362063 found, 2131362065 missing → the
     * message names 2131362065.
     */
    public static AlertTimerDialogBinding bind(View view) {
        int i = 2131362061;
        TextView textview = (TextView) ViewBindings.findChildViewById(view, 2131362061);
        if (textview != null) {
            i = 2131362062;
            Space space = (Space) ViewBindings.findChildViewById(view, 2131362062);
            if (space != null) {
                i = 2131362063;
                TextView textview1 = (TextView) ViewBindings.findChildViewById(view, 2131362063);
                if (textview1 != null) {
                    i = 2131362065;
                    LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362065);
                    if (linearlayout != null) {
                        i = 2131362066;
                        TextView textview2 = (TextView) ViewBindings.findChildViewById(view, 2131362066);
                        if (textview2 != null) {
                            i = 2131362067;
                            DialogHeader dialogheader = (DialogHeader) ViewBindings.findChildViewById(view, 2131362067);
                            if (dialogheader != null) {
                                // Argument order must match the constructor: title, spacer,
                                // message, buttons, button, header. Swapping the two TextViews
                                // would mix up title and message silently.
                                return new AlertTimerDialogBinding((LinearLayout) view, textview, space, textview1, linearlayout, textview2, dialogheader);
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; i still holds the failing ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * Inflates unattached so bind sees the layout root. It is attached to viewgroup only when flag
     * is true.
     */
    public static AlertTimerDialogBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558433, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
