/*
 * A ViewBinding with no fields whose getRoot always throws UnsupportedOperationException, so it
 * never yields a view.
 */
package arla.activities.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MealPlanOverviewOverviewBlankTextViewholderBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw new UnsupportedOperationException("viewBinding.getRoot() not supported.");
  }
}
