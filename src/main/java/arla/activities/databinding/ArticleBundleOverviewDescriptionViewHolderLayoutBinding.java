/*
 * Binds a view holder layout whose LinearLayout root contains one description TextView. inflate
 * creates it unattached, optionally adds it to a parent and calls bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleBundleOverviewDescriptionViewHolderLayoutBinding implements ViewBinding {

    public final TextView description;
    public final LinearLayout root;

    public ArticleBundleOverviewDescriptionViewHolderLayoutBinding(LinearLayout rootView, TextView description) {
        this.root = rootView;
        this.description = description;
    }

    /**
     * With a single lookup, no id variable is kept. A missing description always reports
     * 2131362052, and the root is cast to LinearLayout only after the description is found.
     */
    public static ArticleBundleOverviewDescriptionViewHolderLayoutBinding bind(View rootView) {
        TextView description = ViewBindings.findChildViewById(rootView, 2131362052);
        if (description == null) {
            String missingId = rootView.getResources().getResourceName(2131362052);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new ArticleBundleOverviewDescriptionViewHolderLayoutBinding((LinearLayout) rootView, description);
        }
    }

    /**
     * Inflates unattached, then adds to parent only if attachToParent is true.
     */
    public static ArticleBundleOverviewDescriptionViewHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters to the root even though attachToRoot is false.
        View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout passed to bind.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
