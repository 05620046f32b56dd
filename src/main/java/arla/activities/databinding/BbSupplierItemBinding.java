/*
 * Binds a list item whose root is a CardView holding a title, a subtitle, a frame layout, an
 * italic text and two images. bind resolves the six children in order and throws a
 * NullPointerException naming the first id with no view, so a returned binding never has a null
 * field. inflate creates the card detached, optionally adds it to the parent, and passes the card
 * to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;

public final class BbSupplierItemBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final FrameLayout frameLayout;

    public final ItalicTextView italicTextView;

    public final ImageView imageView;

    public final ImageView secondaryImageView;

    public BbSupplierItemBinding(CardView rootView, TextView titleView, TextView subtitleView,
            FrameLayout frameLayout, ItalicTextView italicTextView, ImageView imageView, ImageView secondaryImageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.frameLayout = frameLayout;
        this.italicTextView = italicTextView;
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static BbSupplierItemBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so breaking out of this block leaves id pointing at the
        // child that could not be found.
        missingId: {
            id = 2131362724;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362725;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362726;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362727;
            ItalicTextView italicTextView = (ItalicTextView) ViewBindings.findChildViewById(rootView, id);
            if (italicTextView == null) {
                break missingId;
            }

            id = 2131362728;
            // The two images are separate lookups; a card lacking only the second still fails,
            // after the first image was found.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362729;
            ImageView secondaryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryImageView == null) {
                break missingId;
            }

            // The root is cast to CardView without a check, so another root type throws
            // ClassCastException here.
            return new BbSupplierItemBinding((CardView) rootView, titleView, subtitleView, frameLayout, italicTextView,
                    imageView, secondaryImageView);
        }
        // Example: if the card has a title and subtitle but no frame layout, id holds that third
        // id and the error names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BbSupplierItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the card itself as the root, which bind then casts to
        // CardView.
        View root = inflater.inflate(2131558450, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
