/*
 * For a retained fragment, clears its dialog's dismiss message before view teardown, so no dismiss
 * notification is sent.
 */
package arla.activities.se.arla.android.util.dialogs

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }
}
