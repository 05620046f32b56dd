package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.downarrow.DownArrowView;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

/**
 * Binding for layout 2131558435. The down arrow and the recycler view are both required.
 */
public final class ArticleBundleFragmentBinding implements ViewBinding {

    public final DownArrowView downArrow;
    public final FrameLayout root;
    public final MemoryRecyclerView recyclerView;

    public ArticleBundleFragmentBinding(FrameLayout rootView, DownArrowView downArrow, MemoryRecyclerView recyclerView) {
        this.root = rootView;
        this.downArrow = downArrow;
        this.recyclerView = recyclerView;
    }

    /**
     * The down arrow is looked up first, then the recycler view. id is updated before each lookup,
     * so the exception names whichever is missing first. If both are absent, only 2131362089 is
     * reported.
     */
    public static ArticleBundleFragmentBinding bind(View rootView) {
        int id = 2131362089;
        DownArrowView downArrow = ViewBindings.findChildViewById(rootView, 2131362089);
        if (downArrow != null) {
            id = 2131362587;
            MemoryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362587);
            if (recyclerView != null) {
                // The root is cast to FrameLayout; a different root type throws
                // ClassCastException.
                return new ArticleBundleFragmentBinding((FrameLayout) rootView, downArrow, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Adds to parent only when attachToParent is true. bind always sees the inflated root.
     */
    public static ArticleBundleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
