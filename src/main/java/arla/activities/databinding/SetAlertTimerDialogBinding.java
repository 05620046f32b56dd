/*
 * Binds a dialog layout rooted at a LinearLayout to typed references for its child views,
 * including a circular seek bar, a header and several text views. inflate builds the view tree
 * from a layout resource and hands the root to bind, which looks up each child by resource ID and
 * constructs the binding only after all of them are found. As a result, every field of an instance
 * returned by bind is non-null. If a lookup finds nothing, construction stops with a
 * NullPointerException that names the absent ID.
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

import arla.activities.se.arla.android.widget.CircleSeekBarTwo;
import arla.activities.se.arla.android.widget.DialogHeader;

public final class SetAlertTimerDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView label;

    @NonNull
    public final DialogHeader header;

    @NonNull
    public final CircleSeekBarTwo seekBar;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    /**
     * Stores the views as given and checks nothing; bind is the path that guarantees each view was
     * found, so a direct caller must supply real views itself.
     */
    public SetAlertTimerDialogBinding(@NonNull LinearLayout rootView, @NonNull Space space,
            @NonNull TextView label, @NonNull DialogHeader header, @NonNull CircleSeekBarTwo seekBar,
            @NonNull RelativeLayout layout, @NonNull TextView valueText, @NonNull TextView hintText) {
        this.root = rootView;
        this.space = space;
        this.label = label;
        this.header = header;
        this.seekBar = seekBar;
        this.layout = layout;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SetAlertTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only layout parameters and makes
        // the call return the inflated view rather than parent; attaching is done separately
        // below.
        View root = inflater.inflate(2131558674, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetAlertTimerDialogBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a failed lookup the code below the
        // labeled block can report exactly which view was absent.
        int id;
        // Views are searched in a fixed order, and the first null result breaks out of this block
        // without searching the rest; for example, if the label is absent, id still holds
        // 2131362064 when the message is built.
        missingId: {
            id = 2131362062;
            Space space = ViewBindings.findChildViewById(rootView, 2131362062);
            if (space == null) {
                break missingId;
            }

            id = 2131362064;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362064);
            if (label == null) {
                break missingId;
            }

            id = 2131362067;
            DialogHeader header = ViewBindings.findChildViewById(rootView, 2131362067);
            if (header == null) {
                break missingId;
            }

            id = 2131362072;
            CircleSeekBarTwo seekBar = ViewBindings.findChildViewById(rootView, 2131362072);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131362073;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, 2131362073);
            if (layout == null) {
                break missingId;
            }

            id = 2131362074;
            TextView valueText = ViewBindings.findChildViewById(rootView, 2131362074);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362075;
            TextView hintText = ViewBindings.findChildViewById(rootView, 2131362075);
            if (hintText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even when every child was found.
            return new SetAlertTimerDialogBinding((LinearLayout) rootView, space, label, header,
                seekBar, layout, valueText, hintText);
        }
        // Reached only through a break; getResourceName turns the stored numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
