/*
 * Implements the ViewBinding interface without holding any views of its own.
 */
package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CookbookViewHolderBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
