/*
 * Binds the pager item layout: a FrameLayout root with a title, an icon, a TagView and a subtitle.
 * inflate creates the layout unattached, adds it to the parent on request, then calls bind. bind
 * resolves the four children in order and throws NullPointerException with the resource name of
 * the first one missing.
 */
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

public final class AdvancedSmallMealPlanFragmentPagerBinding implements ViewBinding {

    public final ImageView icon;
    public final FrameLayout root;
    public final TagView tagView;
    public final TextView title;

    /**
     * The parameters follow bind's lookup order. subtitle is assigned here even though its final
     * field is declared further down, which Java allows.
     */
    public AdvancedSmallMealPlanFragmentPagerBinding(FrameLayout rootView, TextView title, ImageView icon, TagView tagView, TextView subtitle) {
        this.root = rootView;
        this.title = title;
        this.icon = icon;
        this.tagView = tagView;
        this.subtitle = subtitle;
    }

    public final TextView subtitle;

    /**
     * id tracks the ID being looked up, so the exception names the first missing child. Example:
     * 2131362054 and 2131362286 found, 2131362748 missing → that ID is reported.
     */
    public static AdvancedSmallMealPlanFragmentPagerBinding bind(View rootView) {
        int id = 2131362054;
        TextView title = ViewBindings.findChildViewById(rootView, 2131362054);
        if (title != null) {
            id = 2131362286;
            ImageView icon = ViewBindings.findChildViewById(rootView, 2131362286);
            if (icon != null) {
                id = 2131362748;
                TagView tagView = ViewBindings.findChildViewById(rootView, 2131362748);
                if (tagView != null) {
                    id = 2131362776;
                    // This is the last lookup; only when it succeeds is the root cast to
                    // FrameLayout and the binding built.
                    TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362776);
                    if (subtitle != null) {
                        return new AdvancedSmallMealPlanFragmentPagerBinding((FrameLayout) rootView, title, icon, tagView, subtitle);
                    }
                }
            }
        }
        // id can only hold one of the four lookup IDs here, since every failed null check leads to
        // this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Adds to parent only when attachToParent is true; bind always receives the inflated root.
     */
    public static AdvancedSmallMealPlanFragmentPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the FrameLayout given to bind.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
