/*
 * Binds a layout rooted at a RelativeLayout to typed references for two text views and an editable
 * text field. inflate creates the tree and passes it to bind, which resolves the three children by
 * ID in turn and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the absent view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingListAddItemViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatEditText input;

    /**
     * Takes already resolved views without checking them; the non-null guarantee comes only from
     * bind.
     */
    public ShoppingListAddItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull AppCompatEditText input) {
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.input = input;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppingListAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the new view; if attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(2131558675, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingListAddItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The first child that cannot be found stops the lookups, and id still names it; for
        // example, a missing input leaves id at 2131362665.
        missingId: {
            id = 2131362663;
            TextView title = ViewBindings.findChildViewById(rootView, 2131362663);
            if (title == null) {
                break missingId;
            }

            id = 2131362664;
            TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362664);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131362665;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, 2131362665);
            if (input == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ShoppingListAddItemViewBinding((RelativeLayout) rootView, title, subtitle,
                input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
