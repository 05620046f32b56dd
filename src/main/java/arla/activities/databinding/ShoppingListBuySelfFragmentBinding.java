/*
 * Binds a fragment layout rooted at a LinearLayout to typed references for eleven descendant
 * views: three recycler lists, two overview headers, two empty-state widgets, a content container,
 * a footer and two text views. inflate produces the tree and delegates to bind, which resolves
 * each child by ID in a fixed order and constructs the binding only after all eleven are found. If
 * any lookup returns null, no binding is made, and a NullPointerException names the first absent
 * view instead. All fields are final and set once in the constructor, so a binding keeps pointing
 * at the tree it was bound against.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.EmptyStateDottedWidget;
import arla.activities.se.arla.android.widget.EmptyStateWidget;
import arla.activities.se.arla.android.widget.OverviewTextHeader;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class ShoppingListBuySelfFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final OverviewTextHeader header;

    @NonNull
    public final MemoryRecyclerView list;

    @NonNull
    public final EmptyStateDottedWidget emptyState;

    @NonNull
    public final OverviewTextHeader secondaryHeader;

    @NonNull
    public final MemoryRecyclerView secondaryList;

    @NonNull
    public final EmptyStateWidget emptyWidget;

    @NonNull
    public final MemoryRecyclerView tertiaryList;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView counter;

    /**
     * Parameters follow the same order as the lookups in bind. The two OverviewTextHeader
     * parameters share a type, and so do the three MemoryRecyclerView parameters, so swapping two
     * of them would still compile but would attach views to the wrong fields.
     */
    public ShoppingListBuySelfFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull OverviewTextHeader header,
            @NonNull MemoryRecyclerView list, @NonNull EmptyStateDottedWidget emptyState,
            @NonNull OverviewTextHeader secondaryHeader,
            @NonNull MemoryRecyclerView secondaryList, @NonNull EmptyStateWidget emptyWidget,
            @NonNull MemoryRecyclerView tertiaryList, @NonNull LinearLayout footer,
            @NonNull TextView label, @NonNull TextView counter) {
        this.root = rootView;
        this.content = content;
        this.header = header;
        this.list = list;
        this.emptyState = emptyState;
        this.secondaryHeader = secondaryHeader;
        this.secondaryList = secondaryList;
        this.emptyWidget = emptyWidget;
        this.tertiaryList = tertiaryList;
        this.footer = footer;
        this.label = label;
        this.counter = counter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppingListBuySelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is this layout's root, and added
        // to parent only on request; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558676, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingListBuySelfFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID before searching, so a failed search leaves id pointing at the
        // view that was not found.
        missingId: {
            id = 2131361920;
            LinearLayout content = ViewBindings.findChildViewById(rootView, 2131361920);
            if (content == null) {
                break missingId;
            }

            id = 2131362299;
            OverviewTextHeader header = ViewBindings.findChildViewById(rootView, 2131362299);
            if (header == null) {
                break missingId;
            }

            id = 2131362300;
            MemoryRecyclerView list = ViewBindings.findChildViewById(rootView, 2131362300);
            if (list == null) {
                break missingId;
            }

            id = 2131362571;
            EmptyStateDottedWidget emptyState = ViewBindings.findChildViewById(rootView, 2131362571);
            if (emptyState == null) {
                break missingId;
            }

            id = 2131362572;
            OverviewTextHeader secondaryHeader = ViewBindings.findChildViewById(rootView, 2131362572);
            if (secondaryHeader == null) {
                break missingId;
            }

            id = 2131362573;
            MemoryRecyclerView secondaryList = ViewBindings.findChildViewById(rootView, 2131362573);
            if (secondaryList == null) {
                break missingId;
            }

            // emptyWidget is an EmptyStateWidget, a different type from emptyState's
            // EmptyStateDottedWidget; the result of findChildViewById is cast to the declared
            // type, so a view of the other type under this ID fails with ClassCastException.
            id = 2131362583;
            EmptyStateWidget emptyWidget = ViewBindings.findChildViewById(rootView, 2131362583);
            if (emptyWidget == null) {
                break missingId;
            }

            id = 2131362584;
            MemoryRecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, 2131362584);
            if (tertiaryList == null) {
                break missingId;
            }

            id = 2131362585;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, 2131362585);
            if (footer == null) {
                break missingId;
            }

            id = 2131362591;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362591);
            if (label == null) {
                break missingId;
            }

            id = 2131362594;
            TextView counter = ViewBindings.findChildViewById(rootView, 2131362594);
            if (counter == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ShoppingListBuySelfFragmentBinding((LinearLayout) rootView, content, header,
                list, emptyState, secondaryHeader, secondaryList, emptyWidget, tertiaryList, footer,
                label, counter);
        }
        // Reached only through a break; for example, a missing counter produces a message with the
        // resource name for 2131362594.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
