/*
 * Binds an overview screen laid out in a RelativeLayout with a content frame, a down arrow, a
 * title, a loading indicator and a recycler list. inflate creates the layout detached and then
 * calls bind, which looks up each required child by id in a fixed order. bind either returns a
 * binding holding all five children or throws on the first one not found, so no field of a
 * returned binding is null.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.downarrow.DownArrowView;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

import arla.activities.R;

public final class ArticleBundleOverviewFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final FrameLayout content;

    public final DownArrowView downArrow;

    public final TextView titleView;

    public final LoadingProgress loadingProgress;

    public final MemoryRecyclerView recyclerView;

    public ArticleBundleOverviewFragmentBinding(RelativeLayout rootView, FrameLayout content, DownArrowView downArrow,
            TextView titleView, LoadingProgress loadingProgress, MemoryRecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = content;
        this.downArrow = downArrow;
        this.titleView = titleView;
        this.loadingProgress = loadingProgress;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ArticleBundleOverviewFragmentBinding bind(View rootView) {
        // Holds the id currently being looked up so that, after a break, the error message names
        // exactly the view that was missing.
        int id;
        // Each failed lookup leaves this labelled block early and falls through to the throw
        // below; only a complete set of views reaches the return.
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131362089;
            DownArrowView downArrow = (DownArrowView) ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = 2131362125;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362339;
            LoadingProgress loadingProgress = (LoadingProgress) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = 2131362587;
            MemoryRecyclerView recyclerView = (MemoryRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout fails here
            // with ClassCastException rather than the missing-view error.
            return new ArticleBundleOverviewFragmentBinding((RelativeLayout) rootView, content, downArrow, titleView,
                    loadingProgress, recyclerView);
        }
        // Example: if the content frame is found but no view has the down-arrow id, id still holds
        // that second id here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ArticleBundleOverviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558438, parent, false);
                // attachToParent requires a non-null parent, since addView is called on it
                // directly.
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
