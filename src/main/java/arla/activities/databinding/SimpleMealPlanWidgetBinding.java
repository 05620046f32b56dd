/*
 * Binds a widget rooted at a LinearLayout to a loading indicator and a recycler list. inflate
 * creates the tree and passes it to bind, which resolves both children by ID and builds the
 * binding only if both exist. Otherwise bind throws a NullPointerException naming the first absent
 * view. The two IDs match the ones ShortVerticalItemListViewBinding uses for its progress and
 * list.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;

public final class SimpleMealPlanWidgetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LoadingProgress progress;

    @NonNull
    public final MemoryRecyclerView list;

    public SimpleMealPlanWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingProgress progress, @NonNull MemoryRecyclerView list) {
        this.root = rootView;
        this.progress = progress;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleMealPlanWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only on request; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131558681, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleMealPlanWidgetBinding bind(@NonNull View rootView) {
        int id;
        // If progress is absent, the list is never searched, and id stays at 2131362339 for the
        // message.
        missingId: {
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SimpleMealPlanWidgetBinding((LinearLayout) rootView, progress, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
