package arla.activities.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no view fields or methods.
 */
public final class HorizontalItemViewHolderNameLargeLayoutBinding implements ViewBinding {
}
