/*
 * Binds a fragment layout rooted at a RelativeLayout to typed references for a content container,
 * a label, a recycler list and an image. inflate creates the tree, and bind resolves the four
 * children by ID, building the binding only if each one is found. The first absent view ends the
 * search with a NullPointerException that names it. The list is looked up by the same ID that
 * ShoppingListBuySelfFragmentBinding uses for its tertiaryList.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class ShoppingListDeliveryFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView label;

    @NonNull
    public final MemoryRecyclerView list;

    @NonNull
    public final ImageView icon;

    public ShoppingListDeliveryFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content, @NonNull TextView label,
            @NonNull MemoryRecyclerView list, @NonNull ImageView icon) {
        this.root = rootView;
        this.content = content;
        this.label = label;
        this.list = list;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppingListDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the inflated view itself is returned; passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131558677, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingListDeliveryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, label, list, icon; if both label and icon were absent, only label's
        // ID would be reported, because the block exits at the first miss.
        missingId: {
            id = 2131361948;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, 2131361948);
            if (content == null) {
                break missingId;
            }

            id = 2131362048;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362048);
            if (label == null) {
                break missingId;
            }

            id = 2131362584;
            MemoryRecyclerView list = ViewBindings.findChildViewById(rootView, 2131362584);
            if (list == null) {
                break missingId;
            }

            id = 2131362602;
            ImageView icon = ViewBindings.findChildViewById(rootView, 2131362602);
            if (icon == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ShoppingListDeliveryFragmentBinding((RelativeLayout) rootView, content, label,
                list, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
