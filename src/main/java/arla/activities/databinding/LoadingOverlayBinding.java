/*
 * Declares a ViewBinding with no view fields whose getRoot returns null.
 */
package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LoadingOverlayBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
