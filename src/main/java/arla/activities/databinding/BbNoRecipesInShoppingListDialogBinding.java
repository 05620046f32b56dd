/*
 * Binds a dialog made of a RelativeLayout root, a LinearLayout container, an image and a message,
 * with no title view. bind resolves the three children by id in order and throws a
 * NullPointerException naming the first missing one. inflate creates the layout detached, attaches
 * it when asked and then binds it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BbNoRecipesInShoppingListDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout container;

    public final ImageView imageView;

    public final TextView messageView;

    public BbNoRecipesInShoppingListDialogBinding(RelativeLayout rootView, LinearLayout container, ImageView imageView,
            TextView messageView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.messageView = messageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BbNoRecipesInShoppingListDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362065;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362068;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The message is the last lookup, so it is checked only once the container and image
            // were found.
            id = 2131362071;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The unchecked cast requires the root to be a RelativeLayout.
            return new BbNoRecipesInShoppingListDialogBinding((RelativeLayout) rootView, container, imageView,
                    messageView);
        }
        // Resolves the numeric id left by the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BbNoRecipesInShoppingListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558448, parent, false);
                if (attachToParent) {
            // A null parent with attachToParent true throws on this addView call.
            parent.addView(root);
        }
        return bind(root);
             }
}
