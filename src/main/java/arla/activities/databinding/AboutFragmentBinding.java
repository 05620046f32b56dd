package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;

/**
 * Holds every required child of layout 2131558429. bind fails if any one of them is absent.
 */
public final class AboutFragmentBinding implements ViewBinding {

    public final LinearLayout content;
    public final View divider;
    public final LinearLayout footer;
    public final LinearLayout root;
    public final LinearLayout section;
    public final TextView subtitle;
    public final ArlaToolbar toolbar;
    public final TextView title;

    public AboutFragmentBinding(LinearLayout linearlayout, ArlaToolbar arlatoolbar, TextView textview, LinearLayout linearlayout1, TextView textview1, View view, LinearLayout linearlayout2, LinearLayout linearlayout3) {
        root = linearlayout;
        toolbar = arlatoolbar;
        title = textview;
        section = linearlayout1;
        subtitle = textview1;
        divider = view;
        content = linearlayout2;
        footer = linearlayout3;
    }

    /**
     * Children are looked up in a fixed order, and i is set to each ID before its lookup. The
     * exception therefore names the first missing view. Example: if the toolbar is found but
     * 2131362017 is not, the message carries that ID's resource name.
     */
    public static AboutFragmentBinding bind(View view) {
        int i = 2131361888;
        ArlaToolbar arlatoolbar = (ArlaToolbar) ViewBindings.findChildViewById(view, 2131361888);
        if (arlatoolbar != null) {
            i = 2131362017;
            TextView textview = (TextView) ViewBindings.findChildViewById(view, 2131362017);
            if (textview != null) {
                i = 2131362549;
                LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362549);
                if (linearlayout != null) {
                    i = 2131362836;
                    TextView textview1 = (TextView) ViewBindings.findChildViewById(view, 2131362836);
                    if (textview1 != null) {
                        i = 2131362853;
                        View view1 = ViewBindings.findChildViewById(view, 2131362853);
                        if (view1 != null) {
                            i = 2131362854;
                            LinearLayout linearlayout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362854);
                            if (linearlayout1 != null) {
                                i = 2131362855;
                                LinearLayout linearlayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362855);
                                if (linearlayout2 != null) {
                                    // The root itself is cast to LinearLayout, so a root of
                                    // another type throws ClassCastException rather than the
                                    // missing-view exception.
                                    return new AboutFragmentBinding((LinearLayout) view, arlatoolbar, textview, linearlayout, textview1, view1, linearlayout1, linearlayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that lookup's ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString()) ;
    }

    /**
     * attachToRoot is always false here so that bind gets the layout root, not the parent. Adding
     * to viewgroup happens only when flag is true.
     */
    public static AboutFragmentBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558429, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
