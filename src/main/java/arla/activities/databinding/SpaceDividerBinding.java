/*
 * Wraps a layout whose root is itself a Space and which has no child views to resolve.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SpaceDividerBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    public SpaceDividerBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then optionally added to parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131558682, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpaceDividerBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is on rootView itself; the cast below throws
        // ClassCastException if the root is not a Space.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpaceDividerBinding((Space) rootView);
    }
}
