/*
 * Carries an icon and a tag view in non-final public fields, which the constructor leaves null;
 * getRoot yields null.
 */
package arla.activities.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import arla.activities.se.arla.android.widget.TagView;

public final class AlarmToolbarMenuItemBinding implements ViewBinding {

    public ImageView icon;
    public TagView tagView;

    public AlarmToolbarMenuItemBinding() {
    }

    @Override
    public View getRoot() {
        return null;
    }
}
