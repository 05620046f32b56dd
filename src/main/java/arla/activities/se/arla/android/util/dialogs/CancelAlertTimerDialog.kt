/*
 * Shows a confirmation dialog for cancelling an alert timer and reports the choice through an
 * optional Callback whose methods do nothing by default. onCreateDialog inflates the binding,
 * animates the message and title texts, and wires three click targets that each dismiss before
 * calling back.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import arla.activities.databinding.CancelAlertTimerDialogBinding
import arla.activities.se.arla.android.util.views.Animations

class CancelAlertTimerDialog : BaseDialogFragment() {

    /**
     * Assigned by the caller after construction; while it is null, every click only dismisses.
     */
    var callback: Callback? = null
    var binding: CancelAlertTimerDialogBinding? = null

    open class Callback {

        open fun onConfirm() {
            // NOOP
        }

        open fun onCancel() {
            // NOOP
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        retainInstance = true
        val inflater = LayoutInflater.from(activity)
        binding = CancelAlertTimerDialogBinding.inflate(inflater, null, false)
        builder.setView(binding?.root)
        binding?.header?.setOnCloseClickListener(::onCloseClick)
        // The message text cancels, while the title text and the header close control both
        // confirm.
        binding?.messageText?.setOnClickListener(::onPrimaryClick)
        binding?.titleText?.setOnClickListener(::onSecondaryClick)
        Animations.animate(binding?.messageText)
        Animations.animate(binding?.titleText)
        return Dialogs.createStyledDialog(builder)
    }

    private fun onPrimaryClick(view: View?) {
        dismiss()
        callback?.onCancel()
    }

    private fun onSecondaryClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    companion object
}
