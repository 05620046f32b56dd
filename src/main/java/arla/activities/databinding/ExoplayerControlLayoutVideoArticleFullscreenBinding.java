/*
 * A ViewBinding with no views and no factory methods; getRoot returns null.
 */
package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ExoplayerControlLayoutVideoArticleFullscreenBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
