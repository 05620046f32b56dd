package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout 2131558436 with a single required TextView.
 */
public final class ArticleBundleOverviewDescriptionViewHolderLayoutBinding implements ViewBinding {

    public final TextView description;
    public final LinearLayout root;

    public ArticleBundleOverviewDescriptionViewHolderLayoutBinding(LinearLayout linearlayout, TextView textview) {
        root = linearlayout;
        description = textview;
    }

    /**
     * With only one lookup, its ID is used directly in the exception and no tracking variable is
     * needed.
     */
    public static ArticleBundleOverviewDescriptionViewHolderLayoutBinding bind(View view) {
        TextView textview = (TextView) ViewBindings.findChildViewById(view, 2131362052);
        if (textview == null) {
            String resourceName = view.getResources().getResourceName(2131362052);
            throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
        } else {
            // The root is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ArticleBundleOverviewDescriptionViewHolderLayoutBinding((LinearLayout) view, textview);
        }
    }

    /**
     * Inflates unattached, then adds to viewgroup only if flag is true.
     */
    public static ArticleBundleOverviewDescriptionViewHolderLayoutBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558436, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
