/*
 * Gives typed access to an about screen's root view, which serves as both root and container. bind
 * casts the given view; inflate builds the layout unattached, optionally adds it to a parent, then
 * calls bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;

public final class AboutActivityBinding implements ViewBinding {

    public final FitsSystemWindowsExceptTopFrameLayout root;
    public final FitsSystemWindowsExceptTopFrameLayout container;

    public AboutActivityBinding(FitsSystemWindowsExceptTopFrameLayout rootView, FitsSystemWindowsExceptTopFrameLayout container) {
        this.root = rootView;
        this.container = container;
    }

    /**
     * No child lookups happen here. The root itself is the container, so both fields hold the same
     * object, and a root of another class fails the cast with ClassCastException.
     */
    public static AboutActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            FitsSystemWindowsExceptTopFrameLayout container = (FitsSystemWindowsExceptTopFrameLayout) rootView;
            return new AboutActivityBinding((FitsSystemWindowsExceptTopFrameLayout) rootView, container);
        }
    }

    /**
     * A null parent and false mean the view is created with no parent and left detached.
     */
    public static AboutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind sees the inflated root. It is added to parent
     * only when attachToParent is set; attachToParent true with a null parent throws.
     */
    public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558428, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FitsSystemWindowsExceptTopFrameLayout getRoot() {
        return root;
    }
}
