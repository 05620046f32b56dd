package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape: a ViewBinding type with no view fields.
 */
public final class HorizontalItemViewHolderNameMediumLayoutBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
