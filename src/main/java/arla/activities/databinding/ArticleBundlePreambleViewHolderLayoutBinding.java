/*
 * Binds a LinearLayout row that carries a single required title text view. inflate creates the row
 * detached, optionally adds it to the parent, and then calls bind, which looks the title up by id
 * and throws a NullPointerException with the id's resource name if it is absent.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleBundlePreambleViewHolderLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleView;

    public ArticleBundlePreambleViewHolderLayoutBinding(LinearLayout rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArticleBundlePreambleViewHolderLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362052;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the unchecked cast throws ClassCastException
            // otherwise.
            return new ArticleBundlePreambleViewHolderLayoutBinding((LinearLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ArticleBundlePreambleViewHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the row itself, which bind needs as its root.
        View root = inflater.inflate(2131558439, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
