/*
 * Shows a dialog fragment only when a fragment manager is available and silently does nothing
 * otherwise.
 */
package arla.activities.se.arla.android.util.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showSafely(fragmentManager: FragmentManager?, tag: String? = null) {
  if (fragmentManager == null) {
    return
  }

  // The tag is passed on as given, and null is its default.
  show(fragmentManager, tag)
}
