/*
 * Binds an activity layout whose root is a frame layout that fits system windows except at the
 * top. bind rejects a null root and then uses the same root object for both rootView and
 * contentView, so the layout needs no child lookup.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;

public final class BbActivityBinding implements ViewBinding {
    public final FitsSystemWindowsExceptTopFrameLayout rootView;

    public final FitsSystemWindowsExceptTopFrameLayout contentView;

    public BbActivityBinding(FitsSystemWindowsExceptTopFrameLayout rootView, FitsSystemWindowsExceptTopFrameLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public FitsSystemWindowsExceptTopFrameLayout getRoot() {
        return rootView;
    }

    public static BbActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the root is any other view type.
        FitsSystemWindowsExceptTopFrameLayout contentView = (FitsSystemWindowsExceptTopFrameLayout) rootView;

        return new BbActivityBinding((FitsSystemWindowsExceptTopFrameLayout) rootView, contentView);
    }

    /**
     * The parent is null and attaching is off, so this form never calls addView and cannot fail on
     * a null parent.
     */
    public static BbActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BbActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558445, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
