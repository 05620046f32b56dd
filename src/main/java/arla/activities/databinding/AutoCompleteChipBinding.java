/*
 * Wraps a TextView that forms the entire layout and returns it from getRoot; its one constructor
 * is private.
 */
package arla.activities.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AutoCompleteChipBinding implements ViewBinding {
    private final TextView rootView;

    
    private AutoCompleteChipBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
