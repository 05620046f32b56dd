/*
 * Binds a list view rooted at a LinearLayout to a content container, a loading indicator, a
 * recycler list and an overview header. inflate produces the tree and hands it to bind, which
 * looks up the four children by ID and constructs the binding only when all of them are present. A
 * missing child causes a NullPointerException that names it. The progress and list IDs are the
 * same ones SimpleMealPlanWidgetBinding resolves.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.OverviewTextHeader;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class ShortVerticalItemListViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final LoadingProgress progress;

    @NonNull
    public final MemoryRecyclerView list;

    @NonNull
    public final OverviewTextHeader header;

    /**
     * Takes views that are already resolved and checks nothing, so a direct caller carries the
     * non-null guarantee that bind otherwise provides.
     */
    public ShortVerticalItemListViewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout content, @NonNull LoadingProgress progress,
            @NonNull MemoryRecyclerView list, @NonNull OverviewTextHeader header) {
        this.root = rootView;
        this.content = content;
        this.progress = progress;
        this.list = list;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShortVerticalItemListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root is returned; parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(2131558679, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortVerticalItemListViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, progress, list, header; a missing header, for example, is reported
        // only after the first three succeeded, with id at 2131362758.
        missingId: {
            id = 2131362007;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, 2131362007);
            if (content == null) {
                break missingId;
            }

            id = 2131362339;
            LoadingProgress progress = ViewBindings.findChildViewById(rootView, 2131362339);
            if (progress == null) {
                break missingId;
            }

            id = 2131362587;
            MemoryRecyclerView list = ViewBindings.findChildViewById(rootView, 2131362587);
            if (list == null) {
                break missingId;
            }

            id = 2131362758;
            OverviewTextHeader header = ViewBindings.findChildViewById(rootView, 2131362758);
            if (header == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ShortVerticalItemListViewBinding((LinearLayout) rootView, content, progress,
                list, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
