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

    public AboutFragmentBinding(LinearLayout rootView, ArlaToolbar toolbar, TextView title, LinearLayout section, TextView subtitle, View divider, LinearLayout content, LinearLayout footer) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.section = section;
        this.subtitle = subtitle;
        this.divider = divider;
        this.content = content;
        this.footer = footer;
    }

    /**
     * Children are looked up in a fixed order, and id is set to each ID before its lookup. The
     * exception therefore names the first missing view. Example: if the toolbar is found but
     * 2131362017 is not, the message carries that ID's resource name.
     */
    public static AboutFragmentBinding bind(View rootView) {
        int id = 2131361888;
        ArlaToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131361888);
        if (toolbar != null) {
            id = 2131362017;
            TextView title = ViewBindings.findChildViewById(rootView, 2131362017);
            if (title != null) {
                id = 2131362549;
                LinearLayout section = ViewBindings.findChildViewById(rootView, 2131362549);
                if (section != null) {
                    id = 2131362836;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362836);
                    if (subtitle != null) {
                        id = 2131362853;
                        View divider = ViewBindings.findChildViewById(rootView, 2131362853);
                        if (divider != null) {
                            id = 2131362854;
                            LinearLayout content = ViewBindings.findChildViewById(rootView, 2131362854);
                            if (content != null) {
                                id = 2131362855;
                                LinearLayout footer = ViewBindings.findChildViewById(rootView, 2131362855);
                                if (footer != null) {
                                    // The root itself is cast to LinearLayout, so a root of
                                    // another type throws ClassCastException rather than the
                                    // missing-view exception.
                                    return new AboutFragmentBinding((LinearLayout) rootView, toolbar, title, section, subtitle, divider, content, footer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToRoot is always false here so that bind gets the layout root, not the parent. Adding
     * to parent happens only when attachToParent is true.
     */
    public static AboutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
