/*
 * Dialog callback whose second button starts the notification permission flow in the fragment's
 * lifecycleScope, so the coroutine is cancelled along with the fragment's lifecycle.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.lifecycle.lifecycleScope

import arla.activities.se.arla.android.util.dialogs.FancyDialog

import kotlinx.coroutines.launch

class GenericItemListOneClickCallback internal constructor(
    private val mFragment: GenericItemListFragment
) : FancyDialog.Callback() {
    override fun onSecondButtonClick() {
        mFragment.lifecycleScope.launch {
            GenericItemListNotificationPermission(mFragment).askForNotifications()
        }
    }
}
