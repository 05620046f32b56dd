package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.TagView;

/**
 * Binding for layout 2131558431. Title, icon, tag view and subtitle are all required.
 */
public final class AdvancedSmallMealPlanFragmentPagerBinding implements ViewBinding {

    public final ImageView icon;
    public final FrameLayout root;
    public final TagView tagView;
    public final TextView title;

    public AdvancedSmallMealPlanFragmentPagerBinding(FrameLayout framelayout, TextView textview, ImageView imageview, TagView tagview, TextView textview1) {
        root = framelayout;
        title = textview;
        icon = imageview;
        tagView = tagview;
        // subtitle is declared below the constructor but is still a final field, so it must be
        // assigned here exactly once.
        subtitle = textview1;
    }

    public final TextView subtitle;

    /**
     * i tracks the ID being looked up, so the exception names the first missing child. Example:
     * 2131362054 and 2131362286 found, 2131362748 missing → that ID is reported.
     */
    public static AdvancedSmallMealPlanFragmentPagerBinding bind(View view) {
        int i = 2131362054;
        TextView textview = (TextView) ViewBindings.findChildViewById(view, 2131362054);
        if (textview != null) {
            i = 2131362286;
            ImageView imageview = (ImageView) ViewBindings.findChildViewById(view, 2131362286);
            if (imageview != null) {
                i = 2131362748;
                TagView tagview = (TagView) ViewBindings.findChildViewById(view, 2131362748);
                if (tagview != null) {
                    i = 2131362776;
                    TextView textview1 = (TextView) ViewBindings.findChildViewById(view, 2131362776);
                    if (textview1 != null) {
                        // The root is cast to FrameLayout. The two TextViews map to title and
                        // subtitle in lookup order.
                        return new AdvancedSmallMealPlanFragmentPagerBinding((FrameLayout) view, textview, imageview, tagview, textview1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * Adds to viewgroup only when flag is true; bind always receives the inflated root.
     */
    public static AdvancedSmallMealPlanFragmentPagerBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558431, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
