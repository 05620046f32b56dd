package arla.activities.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views; it only carries the ViewBinding type.
 */
public final class LoadingOverlayBinding implements ViewBinding {
}
