/*
 * Binds a RelativeLayout screen holding a toolbar, a LinearLayout content area, a title and a
 * recycler list. bind looks up the four children in that order, stops at the first one missing and
 * throws a NullPointerException naming it; otherwise every field is set. inflate builds the layout
 * detached, optionally adds it to the parent, and then binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

import arla.activities.R;

public final class BbChooseSupplierFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ArlaToolbar toolbar;

    public final LinearLayout content;

    public final TextView titleView;

    public final MemoryRecyclerView recyclerView;

    public BbChooseSupplierFragmentBinding(RelativeLayout rootView, ArlaToolbar toolbar, LinearLayout content,
            TextView titleView, MemoryRecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BbChooseSupplierFragmentBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path, with id still
        // set to the lookup that failed.
        missingId: {
            id = 2131361888;
            ArlaToolbar toolbar = (ArlaToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.content;
            // The content area is cast to LinearLayout; a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131362723;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362730;
            MemoryRecyclerView recyclerView = (MemoryRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new BbChooseSupplierFragmentBinding((RelativeLayout) rootView, toolbar, content, titleView,
                    recyclerView);
        }
        // Example: if the toolbar is found but the title is not, id holds the third id here and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BbChooseSupplierFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558447, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
