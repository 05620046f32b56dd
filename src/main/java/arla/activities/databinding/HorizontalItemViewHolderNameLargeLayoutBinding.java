package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no view fields.
 */
public final class HorizontalItemViewHolderNameLargeLayoutBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
