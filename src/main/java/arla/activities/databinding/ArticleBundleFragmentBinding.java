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

    public ArticleBundleFragmentBinding(FrameLayout framelayout, DownArrowView downarrowview, MemoryRecyclerView memoryrecyclerview) {
        root = framelayout;
        downArrow = downarrowview;
        recyclerView = memoryrecyclerview;
    }

    /**
     * The down arrow is looked up first, then the recycler view. i is updated before each lookup,
     * so the exception names whichever is missing first. If both are absent, only 2131362089 is
     * reported.
     */
    public static ArticleBundleFragmentBinding bind(View view) {
        int i = 2131362089;
        DownArrowView downarrowview = (DownArrowView) ViewBindings.findChildViewById(view, 2131362089);
        if (downarrowview != null) {
            i = 2131362587;
            MemoryRecyclerView memoryrecyclerview = (MemoryRecyclerView) ViewBindings.findChildViewById(view, 2131362587);
            if (memoryrecyclerview != null) {
                // The root is cast to FrameLayout; a different root type throws
                // ClassCastException.
                return new ArticleBundleFragmentBinding((FrameLayout) view, downarrowview, memoryrecyclerview);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * Adds to viewgroup only when flag is true. bind always sees the inflated root.
     */
    public static ArticleBundleFragmentBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        View view = layoutinflater.inflate(2131558435, viewgroup, false);
        if (flag) {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
