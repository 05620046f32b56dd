/*
 * Holds the root of an inflated divider layout that has no child views to look up. inflate builds
 * the view and hands it to bind, which throws a NullPointerException naming rootView when the root
 * is null.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ArticleBundleOverviewDividerItemLayoutBinding implements ViewBinding {
    public final View rootView;

    public ArticleBundleOverviewDividerItemLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ArticleBundleOverviewDividerItemLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ArticleBundleOverviewDividerItemLayoutBinding(rootView);
    }

    public static ArticleBundleOverviewDividerItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root itself and not
        // the parent; attaching is then done by hand.
        View root = inflater.inflate(2131558437, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
