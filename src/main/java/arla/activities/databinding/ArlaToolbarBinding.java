package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ClickThroughToolbar;
import arla.activities.se.arla.android.widget.FakeStatusBar;

/**
 * Binding for layout 2131558434. There are twelve required children plus the LinearLayout root.
 */
public final class ArlaToolbarBinding implements ViewBinding {

    public final LinearLayout bottomSection;
    public final LinearLayout centerSection;
    public final FrameLayout container;
    public final View divider;
    public final LinearLayout leftSection;
    public final ImageView logo;
    public final FrameLayout overlay;
    public final LinearLayout rightSection;
    public final LinearLayout root;
    public final FakeStatusBar statusBar;
    public final TextView subtitle;
    public final ClickThroughToolbar toolbar;
    public final TextView title;

    /**
     * Thirteen parameters in a fixed order. Several share a type (four LinearLayouts, two
     * FrameLayouts, two TextViews), so a swapped argument compiles but binds the wrong view.
     */
    public ArlaToolbarBinding(LinearLayout linearlayout, FakeStatusBar fakestatusbar, ImageView imageview, FrameLayout framelayout, View view, ClickThroughToolbar clickthroughtoolbar, LinearLayout linearlayout1, LinearLayout linearlayout2, LinearLayout linearlayout3,
            LinearLayout linearlayout4, TextView textview, TextView textview1, FrameLayout framelayout1) {
        root = linearlayout;
        statusBar = fakestatusbar;
        logo = imageview;
        container = framelayout;
        divider = view;
        toolbar = clickthroughtoolbar;
        leftSection = linearlayout1;
        centerSection = linearlayout2;
        rightSection = linearlayout3;
        bottomSection = linearlayout4;
        title = textview;
        subtitle = textview1;
        overlay = framelayout1;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Twelve lookups run in order, with i set to each ID just before its lookup. The first null
     * stops the chain, and that ID is reported. Example: everything through 2131362791 found,
     * 2131362792 missing → the message names 2131362792.
     */
    public static ArlaToolbarBinding bind(View view) {
        int i = 2131362190;
        FakeStatusBar fakestatusbar = (FakeStatusBar) ViewBindings.findChildViewById(view, 2131362190);
        if (fakestatusbar != null) {
            i = 2131362783;
            ImageView imageview = (ImageView) ViewBindings.findChildViewById(view, 2131362783);
            if (imageview != null) {
                i = 2131362784;
                FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362784);
                if (framelayout != null) {
                    i = 2131362785;
                    View view1 = ViewBindings.findChildViewById(view, 2131362785);
                    if (view1 != null) {
                        i = 2131362787;
                        ClickThroughToolbar clickthroughtoolbar = (ClickThroughToolbar) ViewBindings.findChildViewById(view, 2131362787);
                        if (clickthroughtoolbar != null) {
                            i = 2131362788;
                            LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362788);
                            if (linearlayout != null) {
                                i = 2131362789;
                                LinearLayout linearlayout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362789);
                                if (linearlayout1 != null) {
                                    i = 2131362790;
                                    LinearLayout linearlayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362790);
                                    if (linearlayout2 != null) {
                                        i = 2131362791;
                                        LinearLayout linearlayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362791);
                                        if (linearlayout3 != null) {
                                            i = 2131362792;
                                            TextView textview = (TextView) ViewBindings.findChildViewById(view, 2131362792);
                                            if (textview != null) {
                                                i = 2131362793;
                                                TextView textview1 = (TextView) ViewBindings.findChildViewById(view, 2131362793);
                                                if (textview1 != null) {
                                                    i = 2131362794;
                                                    FrameLayout framelayout1 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362794);
                                                    if (framelayout1 != null) {
                                                        // Arguments are passed in lookup order: linearlayout
                                                        // to linearlayout3 map to left, center, right and
                                                        // bottom sections, and framelayout1 is the overlay.
                                                        // The root is cast to LinearLayout.
                                                        return new ArlaToolbarBinding((LinearLayout) view, fakestatusbar, imageview, framelayout, view1, clickthroughtoolbar, linearlayout, linearlayout1, linearlayout2, linearlayout3, textview, textview1, framelayout1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * attachToRoot is false so bind gets the inflated root. It is added to viewgroup only when
     * flag is true.
     */
    public static ArlaToolbarBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558434, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }
}
