/*
 * Binds an article screen inside a RelativeLayout that holds an image, a markdown view, a text
 * view, two plain divider views, a short item list, an italic text and a title. bind resolves the
 * eight children by id one after another and stops at the first missing one, reporting its
 * resource name in a NullPointerException. inflate creates the layout detached, adds the root to
 * the parent when asked, and then calls bind on that root.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;
import arla.activities.se.arla.android.widget.MarkDownWrapperView;
import arla.activities.se.arla.android.widget.ShortVerticalItemListView;

import arla.activities.R;

public final class ArticleFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView imageView;

    public final MarkDownWrapperView markDownView;

    public final TextView textView;

    public final View divider;

    public final ShortVerticalItemListView itemListView;

    public final View secondDivider;

    public final ItalicTextView italicTextView;

    public final TextView titleView;

    public ArticleFragmentBinding(RelativeLayout rootView, ImageView imageView, MarkDownWrapperView markDownView,
            TextView textView, View divider, ShortVerticalItemListView itemListView, View secondDivider,
            ItalicTextView italicTextView, TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.markDownView = markDownView;
        this.textView = textView;
        this.divider = divider;
        this.itemListView = itemListView;
        this.secondDivider = secondDivider;
        this.italicTextView = italicTextView;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ArticleFragmentBinding bind(View rootView) {
        // id is reassigned before every lookup and read only after a break, so it always names the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362347;
            MarkDownWrapperView markDownView = (MarkDownWrapperView) ViewBindings.findChildViewById(rootView, id);
            if (markDownView == null) {
                break missingId;
            }

            id = 2131362542;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362543;
            // The divider is kept as a plain View, so a view of any type with this id is accepted
            // without a cast.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362588;
            ShortVerticalItemListView itemListView = (ShortVerticalItemListView) ViewBindings.findChildViewById(rootView, id);
            if (itemListView == null) {
                break missingId;
            }

            id = 2131362589;
            // The second divider is checked exactly like the first; a layout lacking it fails here
            // even when every earlier view was found.
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = 2131362721;
            ItalicTextView italicTextView = (ItalicTextView) ViewBindings.findChildViewById(rootView, id);
            if (italicTextView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so none of the fields passed in is
            // null.
            return new ArticleFragmentBinding((RelativeLayout) rootView, imageView, markDownView, textView, divider,
                    itemListView, secondDivider, italicTextView, titleView);
        }
        // Example: a layout missing only the italic text reaches here with id set to that seventh
        // id, so the error names it and not the title checked after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the article root itself; with true it would
        // return the parent, and the cast in bind would then apply to the parent instead.
        View root = inflater.inflate(2131558440, parent, false);
                if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
             }
}
