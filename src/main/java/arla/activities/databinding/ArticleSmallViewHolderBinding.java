/*
 * Binds a small article list row built on a LinearLayout, with a title, a square image, a text
 * view and a flexbox container. bind checks the four children in order and throws a
 * NullPointerException naming the first id that has no view. inflate creates the row detached and
 * can attach it to a parent before binding it.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.image.SquareImageView;

import com.google.android.flexbox.FlexboxLayout;
import arla.activities.R;

public final class ArticleSmallViewHolderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleView;

    public final SquareImageView imageView;

    public final TextView textView;

    public final FlexboxLayout flexboxLayout;

    public ArticleSmallViewHolderBinding(LinearLayout rootView, TextView titleView, SquareImageView imageView,
            TextView textView, FlexboxLayout flexboxLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.textView = textView;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArticleSmallViewHolderBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362258;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.image;
            // The image is cast to SquareImageView, so a plain image view under this id fails with
            // ClassCastException rather than the missing-view error.
            SquareImageView imageView = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362721;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362749;
            // The flexbox is the last lookup, so its absence is reported only after the three
            // earlier views were all found.
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            return new ArticleSmallViewHolderBinding((LinearLayout) rootView, titleView, imageView, textView,
                    flexboxLayout);
        }
        // Turns the numeric id of the failed lookup back into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ArticleSmallViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558441, parent, false);
                if (attachToParent) {
            // A null parent with attachToParent true throws here, since addView is called
            // directly.
            parent.addView(root);
        }
        return bind(root);
             }
}
