/*
 * Wraps an italic text view that serves as the layout root, which getRoot returns. The binding is
 * created only through its private constructor, which sets that root.
 */
package arla.activities.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.ItalicTextView;

public final class BarCircleViewBinding implements ViewBinding {
    @NonNull
    private final ItalicTextView rootView;

    public ImageView imageView;

    public ItalicTextView italicTextView;

    private BarCircleViewBinding(@NonNull ItalicTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ItalicTextView getRoot() {
        return rootView;
    }
}
