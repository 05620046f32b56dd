/*
 * Binds a dialog laid out in a RelativeLayout with a LinearLayout container, a title, an image and
 * a message. inflate creates the layout detached and passes the root to bind, which checks the
 * four children in order and throws a NullPointerException with the resource name of the first
 * missing id. A returned binding therefore has every view set.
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

public final class BbCantDeliverIngredientsDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout container;

    public final TextView titleView;

    public final ImageView imageView;

    public final TextView messageView;

    public BbCantDeliverIngredientsDialogBinding(RelativeLayout rootView, LinearLayout container, TextView titleView,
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

    public static BbCantDeliverIngredientsDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // The container is checked first, so a layout without it is reported by that id even
            // if other views are also absent.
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

            // This message id differs from the one the other two dialog bindings look up for their
            // message, so those layouts cannot be bound by this class on that point.
            id = 2131362070;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException on this
            // cast.
            return new BbCantDeliverIngredientsDialogBinding((RelativeLayout) rootView, container, titleView, imageView,
                    messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BbCantDeliverIngredientsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558446, parent, false);
                if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
             }
}
