/*
 * Binds the toolbar layout: a LinearLayout root holding a fake status bar, a logo, a container, a
 * divider, a ClickThroughToolbar, four section layouts (left, center, right, bottom), a title, a
 * subtitle and an overlay. inflate creates the layout unattached, adds it to the parent only on
 * request, and hands the root to bind. bind resolves the twelve children by ID in a fixed order
 * and returns a binding holding every one, or throws NullPointerException with the resource name
 * of the first ID that returned null. There is no single-argument inflate, so callers always pass
 * parent and attachToParent.
 */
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

public final class ArlaToolbarBinding implements ViewBinding {

    public final LinearLayout bottomSection;
    public final LinearLayout centerSection;
    public final FrameLayout container;
    public final View divider;
    public final LinearLayout leftSection;
    public final ImageView logo;
    public final FrameLayout overlay;
    public final LinearLayout rightSection;
    /**
     * root is the rootView that bind cast to LinearLayout, and it is what getRoot returns.
     */
    public final LinearLayout root;
    public final FakeStatusBar statusBar;
    public final TextView subtitle;
    /**
     * toolbar is a ClickThroughToolbar, resolved fifth, after the divider.
     */
    public final ClickThroughToolbar toolbar;
    public final TextView title;

    /**
     * Thirteen views are stored as given, in the same order bind looks them up after the root; no
     * null checks happen here.
     */
    public ArlaToolbarBinding(LinearLayout rootView, FakeStatusBar statusBar, ImageView logo, FrameLayout container, View divider, ClickThroughToolbar toolbar, LinearLayout leftSection, LinearLayout centerSection, LinearLayout rightSection,
            LinearLayout bottomSection, TextView title, TextView subtitle, FrameLayout overlay) {
        this.root = rootView;
        this.statusBar = statusBar;
        this.logo = logo;
        this.container = container;
        this.divider = divider;
        this.toolbar = toolbar;
        this.leftSection = leftSection;
        this.centerSection = centerSection;
        this.rightSection = rightSection;
        this.bottomSection = bottomSection;
        this.title = title;
        this.subtitle = subtitle;
        this.overlay = overlay;
    }

    /**
     * Returns the same LinearLayout that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Twelve lookups run in order, with id set to each ID just before its lookup. The first null
     * stops the chain, and that ID is reported. Example: everything through 2131362791 found,
     * 2131362792 missing → the message names 2131362792.
     */
    public static ArlaToolbarBinding bind(View rootView) {
        // This is the first lookup; if the status bar is missing, id keeps this value and the
        // message names 2131362190.
        int id = 2131362190;
        // Each result is cast to the declared variable type, so a view of another class under that
        // ID raises ClassCastException instead of the missing-view message.
        FakeStatusBar statusBar = ViewBindings.findChildViewById(rootView, 2131362190);
        if (statusBar != null) {
            id = 2131362783;
            ImageView logo = ViewBindings.findChildViewById(rootView, 2131362783);
            if (logo != null) {
                id = 2131362784;
                FrameLayout container = ViewBindings.findChildViewById(rootView, 2131362784);
                if (container != null) {
                    id = 2131362785;
                    View divider = ViewBindings.findChildViewById(rootView, 2131362785);
                    if (divider != null) {
                        id = 2131362787;
                        ClickThroughToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131362787);
                        if (toolbar != null) {
                            id = 2131362788;
                            // A failure at any of the four section lookups names that section's
                            // ID. Example: the toolbar is found but leftSection is not, so
                            // 2131362788 is reported.
                            LinearLayout leftSection = ViewBindings.findChildViewById(rootView, 2131362788);
                            if (leftSection != null) {
                                id = 2131362789;
                                LinearLayout centerSection = ViewBindings.findChildViewById(rootView, 2131362789);
                                if (centerSection != null) {
                                    id = 2131362790;
                                    LinearLayout rightSection = ViewBindings.findChildViewById(rootView, 2131362790);
                                    if (rightSection != null) {
                                        id = 2131362791;
                                        LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, 2131362791);
                                        if (bottomSection != null) {
                                            id = 2131362792;
                                            TextView title = ViewBindings.findChildViewById(rootView, 2131362792);
                                            if (title != null) {
                                                id = 2131362793;
                                                TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362793);
                                                if (subtitle != null) {
                                                    // The overlay is the last lookup; once the eleven
                                                    // before it are found, only its absence can still
                                                    // stop the binding.
                                                    id = 2131362794;
                                                    FrameLayout overlay = ViewBindings.findChildViewById(rootView, 2131362794);
                                                    if (overlay != null) {
                                                        // Arguments are passed in lookup order. The root is
                                                        // cast to LinearLayout.
                                                        return new ArlaToolbarBinding((LinearLayout) rootView, statusBar, logo, container, divider, toolbar, leftSection, centerSection, rightSection, bottomSection, title, subtitle, overlay);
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
        // id holds the ID of the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName formats the ID as package:type/entry; an ID unknown to the root's
        // resources would raise Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToRoot is false so bind gets the inflated root. It is added to parent only when
     * attachToParent is true.
     */
    public static ArlaToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to generate layout parameters for the root; attachToRoot stays
        // false.
        View root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
