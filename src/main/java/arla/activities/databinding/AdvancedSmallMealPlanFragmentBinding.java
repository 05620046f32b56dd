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

/**
 * Binding for layout 2131558430. All four children are required.
 */
public final class AdvancedSmallMealPlanFragmentBinding implements ViewBinding {

    public final LinearLayout content;
    public final RelativeLayout container;
    public final LoadingProgress loadingProgress;
    public final InfiniteViewPager pager;
    public final FrameLayout root;

    public AdvancedSmallMealPlanFragmentBinding(FrameLayout framelayout, LinearLayout linearlayout, LoadingProgress loadingprogress, RelativeLayout relativelayout, InfiniteViewPager infiniteviewpager) {
        root = framelayout;
        content = linearlayout;
        loadingProgress = loadingprogress;
        container = relativelayout;
        pager = infiniteviewpager;
    }

    /**
     * i is updated before each of the four lookups. On failure it names the first absent ID.
     * Example: content and loadingProgress found, 2131362376 missing → the message names
     * 2131362376.
     */
    public static AdvancedSmallMealPlanFragmentBinding bind(View view) {
        int i = 2131362279;
        LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362279);
        if (linearlayout != null) {
            i = 2131362339;
            LoadingProgress loadingprogress = (LoadingProgress) ViewBindings.findChildViewById(view, 2131362339);
            if (loadingprogress != null) {
                i = 2131362376;
                RelativeLayout relativelayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362376);
                if (relativelayout != null) {
                    i = 2131362845;
                    InfiniteViewPager infiniteviewpager = (InfiniteViewPager) ViewBindings.findChildViewById(view, 2131362845);
                    if (infiniteviewpager != null) {
                        // Arguments follow lookup order, which matches the constructor's order:
                        // content, progress, container, pager. The root is cast to FrameLayout.
                        return new AdvancedSmallMealPlanFragmentBinding((FrameLayout) view, linearlayout, loadingprogress, relativelayout, infiniteviewpager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * Inflates unattached, then adds to viewgroup only if flag is true. A null viewgroup with flag
     * true throws.
     */
    public static AdvancedSmallMealPlanFragmentBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558430, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
