/*
 * Shared helpers that build styled, non-cancellable alert dialogs and show dialog fragments
 * without crashing on a missing or finished activity. The dialog fragments here pass their
 * builders to createStyledDialog, which sets the background, blocks the back key and outside taps,
 * and sizes the window on show. showDialogSafely guards the display, and showDeepLinkDialog uses
 * it for a generic deep link notice.
 */
package arla.activities.se.arla.android.util.dialogs

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import arla.activities.R
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.deeplinks.DeepLink
import arla.activities.se.arla.android.util.deeplinks.DeepLinkSource
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.views.Activities

object Dialogs {

    private fun setDialogWidth(alertDialog: AlertDialog, di: DialogInterface) {
        val window = alertDialog.window
        if (window != null) {
            // The width is 315 dp converted to pixels for the dialog's context and the height
            // wraps its content; nothing happens if the dialog has no window.
            val width = Util.dipToPixels(alertDialog.context, 315f)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun createStyledDialog(alertDialogBuilder: AlertDialog.Builder): AlertDialog {
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.background_dialogs)
        alertDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Returning true for the back key consumes it, so together with the cancel flags
                // the user cannot close the dialog with back or an outside tap.
                return i == KeyEvent.KEYCODE_BACK
            }
        })
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        // Sizing is applied in the show listener, once the dialog is displayed.
        alertDialog.setOnShowListener { di ->
            Dialogs.setDialogWidth(alertDialog, di)
        }
        return alertDialog
    }

    fun showDialogSafely(
        activity: FragmentActivity?,
        dialogFragment: BaseDialogFragment?
    ): Boolean {
        // Returns false without showing anything for a null or gone activity or a null fragment.
        if (activity == null || Activities.isActivityGone(activity) || dialogFragment == null)
            return false

        return try {
            dialogFragment.show(activity.supportFragmentManager, null)
            true
        } catch (e: Exception) {
            Log.debug("Dialogs", "Dialog shown exception", e)
            false
        }
    }

    fun showDeepLinkDialog(activity: FragmentActivity?, deepLink: DeepLink?) {
        if (activity == null) {
            return
        }
        deepLink?.let {
            // Only PUSHWOOSH and INTERNAL sources get the dialog, and a null deep link does
            // nothing.
            if (deepLink.source == DeepLinkSource.PUSHWOOSH ||
                deepLink.source == DeepLinkSource.INTERNAL
            ) {
                val dialog = GenericOKDialog.newInstance(
                    R.string.deeplink_general_dialog_title,
                    R.string.deeplink_general_dialog_message,
                    R.string.deeplink_general_dialog_button
                )
                showDialogSafely(activity, dialog)
            }
        }
    }
}
