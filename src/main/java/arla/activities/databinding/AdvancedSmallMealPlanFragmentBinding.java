/*
 * Binds the meal plan layout: a FrameLayout root holding a content LinearLayout, a
 * LoadingProgress, a RelativeLayout container and an InfiniteViewPager. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind finds the
 * four children by ID in a fixed order and either returns a binding holding all of them or throws,
 * naming the first one that is absent.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.infinite.InfiniteViewPager;

public final class AdvancedSmallMealPlanFragmentBinding implements ViewBinding {

    public final LinearLayout content;
    public final RelativeLayout container;
    public final LoadingProgress loadingProgress;
    public final InfiniteViewPager pager;
    public final FrameLayout root;

    /**
     * The fields keep the views exactly as passed; no null checks happen here.
     */
    public AdvancedSmallMealPlanFragmentBinding(FrameLayout rootView, LinearLayout content, LoadingProgress loadingProgress, RelativeLayout container, InfiniteViewPager pager) {
        this.root = rootView;
        this.content = content;
        this.loadingProgress = loadingProgress;
        this.container = container;
        this.pager = pager;
    }

    /**
     * id is updated before each of the four lookups. On failure it names the first absent ID.
     * Example: content and loadingProgress found, 2131362376 missing → the message names
     * 2131362376.
     */
    public static AdvancedSmallMealPlanFragmentBinding bind(View rootView) {
        int id = 2131362279;
        LinearLayout content = ViewBindings.findChildViewById(rootView, 2131362279);
        if (content != null) {
            id = 2131362339;
            LoadingProgress loadingProgress = ViewBindings.findChildViewById(rootView, 2131362339);
            if (loadingProgress != null) {
                id = 2131362376;
                RelativeLayout container = ViewBindings.findChildViewById(rootView, 2131362376);
                if (container != null) {
                    id = 2131362845;
                    InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, 2131362845);
                    if (pager != null) {
                        // The cast runs only after all four lookups succeed, so a root that is not
                        // a FrameLayout fails with ClassCastException instead of the missing-view
                        // message.
                        return new AdvancedSmallMealPlanFragmentBinding((FrameLayout) rootView, content, loadingProgress, container, pager);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached, then adds to parent only if attachToParent is true. A null parent with
     * attachToParent true throws.
     */
    public static AdvancedSmallMealPlanFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558430, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
