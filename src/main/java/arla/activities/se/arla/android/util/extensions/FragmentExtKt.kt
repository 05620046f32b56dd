package arla.activities.se.arla.android.util.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arla.activities.se.arla.android.util.log.Log

/**
 *  This is a safe extension on get childFragmentManager.
 *  Returns null if the fragment is null or the manager can't be obtained.
 * */
fun Fragment?.getChildFragmentManagerSafe(): FragmentManager? {
    if (this == null) {
        return null
    }

    // childFragmentManager throws when the fragment is not attached to a host, so the error is
    // logged and null is returned.
    return try {
        childFragmentManager
    } catch (exception: Exception) {
        Log.error("Fragment", exception)
        null
    }
}
