/*
 * Binds a dialog whose RelativeLayout root holds a LinearLayout container, a title, an image and a
 * message. inflate creates the layout detached and calls bind, which checks the four children in
 * order. bind either returns a binding with all of them set or throws a NullPointerException
 * naming the first missing id.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BbPreAppSwitchDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout container;

    public final TextView titleView;

    public final ImageView imageView;

    public final TextView messageView;

    public BbPreAppSwitchDialogBinding(RelativeLayout rootView, LinearLayout container, TextView titleView,
            ImageView imageView, TextView messageView) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.imageView = imageView;
        this.messageView = messageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BbPreAppSwitchDialogBinding bind(View rootView) {
        int id;
        // id is set just before each lookup and read only in the error path, so the message always
        // names the view that broke the sequence.
        missingId: {
            id = 2131362065;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362066;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362068;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362071;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // All four views are non-null here; the cast to RelativeLayout throws
            // ClassCastException for any other root type.
            return new BbPreAppSwitchDialogBinding((RelativeLayout) rootView, container, titleView, imageView,
                    messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BbPreAppSwitchDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this dialog's root rather than
        // the parent, which is what bind must receive.
        View root = inflater.inflate(2131558449, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
