/*
 * Binds a rating view rooted at a RelativeLayout to a label, five star images, the container that
 * holds them and a spacer. inflate creates the tree, and bind resolves each of these views by ID,
 * the stars in order from one to five, before it constructs the binding. Because construction
 * happens only after every lookup succeeds, all nine fields are non-null on any instance returned
 * by bind. If a view is missing, bind throws a NullPointerException with that view's resource name
 * instead.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowRatingViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView label;

    /**
     * The stars are five separate fields rather than an array, so code that treats them as a
     * sequence has to reach each one by name.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final LinearLayout starsContainer;

    @NonNull
    public final Space spacer;

    /**
     * The five ImageView parameters share a type, so the compiler does not check their order; bind
     * passes them from star1 to star5.
     */
    public ShowRatingViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
            @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
            @NonNull ImageView star4, @NonNull ImageView star5,
            @NonNull LinearLayout starsContainer, @NonNull Space spacer) {
        this.root = rootView;
        this.label = label;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.starsContainer = starsContainer;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowRatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so this view is returned; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(2131558680, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowRatingViewBinding bind(@NonNull View rootView) {
        int id;
        // The star IDs run from 2131362564 to 2131362568, but each is looked up on its own; if
        // star3 is missing, the search stops there and reports 2131362566 even though star4 and
        // star5 might exist.
        missingId: {
            id = 2131362563;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362563);
            if (label == null) {
                break missingId;
            }

            id = 2131362564;
            ImageView star1 = ViewBindings.findChildViewById(rootView, 2131362564);
            if (star1 == null) {
                break missingId;
            }

            id = 2131362565;
            ImageView star2 = ViewBindings.findChildViewById(rootView, 2131362565);
            if (star2 == null) {
                break missingId;
            }

            id = 2131362566;
            ImageView star3 = ViewBindings.findChildViewById(rootView, 2131362566);
            if (star3 == null) {
                break missingId;
            }

            id = 2131362567;
            ImageView star4 = ViewBindings.findChildViewById(rootView, 2131362567);
            if (star4 == null) {
                break missingId;
            }

            id = 2131362568;
            ImageView star5 = ViewBindings.findChildViewById(rootView, 2131362568);
            if (star5 == null) {
                break missingId;
            }

            id = 2131362569;
            LinearLayout starsContainer = ViewBindings.findChildViewById(rootView, 2131362569);
            if (starsContainer == null) {
                break missingId;
            }

            id = 2131362695;
            Space spacer = ViewBindings.findChildViewById(rootView, 2131362695);
            if (spacer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ShowRatingViewBinding((RelativeLayout) rootView, label, star1, star2, star3,
                star4, star5, starsContainer, spacer);
        }
        // Reached only through a break; the stored id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
