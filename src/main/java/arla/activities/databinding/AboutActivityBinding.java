package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.FitsSystemWindowsExceptTopFrameLayout;

/**
 * Root and container are the same view, because the layout root is the container.
 */
public final class AboutActivityBinding implements ViewBinding {

    public final FitsSystemWindowsExceptTopFrameLayout root;
    public final FitsSystemWindowsExceptTopFrameLayout container;

    public AboutActivityBinding(FitsSystemWindowsExceptTopFrameLayout fitssystemwindowsexcepttopframelayout, FitsSystemWindowsExceptTopFrameLayout fitssystemwindowsexcepttopframelayout1) {
        root = fitssystemwindowsexcepttopframelayout;
        container = fitssystemwindowsexcepttopframelayout1;
    }

    /**
     * A null view throws NullPointerException with message "rootView". A view of any other type
     * fails the cast with ClassCastException.
     */
    public static AboutActivityBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            view = (FitsSystemWindowsExceptTopFrameLayout) view;
            return new AboutActivityBinding((FitsSystemWindowsExceptTopFrameLayout) view, (FitsSystemWindowsExceptTopFrameLayout) view);
        }
    }

    public static AboutActivityBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    /**
     * Inflates without attaching so that bind sees the inflated root. It is added to viewgroup
     * only when flag is set; flag true with a null viewgroup throws.
     */
    public static AboutActivityBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558428, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public FitsSystemWindowsExceptTopFrameLayout getRoot() {
        return root;
    }
}
