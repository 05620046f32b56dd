/*
 * Binds a layout rooted at a RelativeLayout that holds a toolbar, a tab strip and a view pager.
 * inflate builds the tree, and bind resolves the toolbar, tabs and pager by ID in that order. If
 * any of them is not found, bind throws a NullPointerException with the absent view's name.
 * content is not looked up like the others: it is the root view itself, so content and rootView
 * refer to the same object.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import arla.activities.se.arla.android.widget.ArlaToolbar;

import com.google.android.material.tabs.TabLayout;

public final class ShoppingListOuterFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ArlaToolbar toolbar;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    /**
     * Stores views as given; bind passes the root both as rootView and as content.
     */
    public ShoppingListOuterFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ArlaToolbar toolbar, @NonNull RelativeLayout content, @NonNull TabLayout tabs,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListOuterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated view is returned; it is added to parent only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(2131558678, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingListOuterFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361888;
            ArlaToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131361888);
            if (toolbar == null) {
                break missingId;
            }

            // No lookup here: content is the root cast to RelativeLayout, so the binding exposes
            // the root twice; a root of any other type fails on this cast before tabs is searched.
            RelativeLayout content = (RelativeLayout) rootView;

            id = 2131362734;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, 2131362734);
            if (tabs == null) {
                break missingId;
            }

            id = 2131362845;
            ViewPager pager = ViewBindings.findChildViewById(rootView, 2131362845);
            if (pager == null) {
                break missingId;
            }

            return new ShoppingListOuterFragmentBinding((RelativeLayout) rootView, toolbar, content, tabs, pager);
        }
        // Reached only through a break; a missing pager, for example, is reported by the resource
        // name of 2131362845.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
