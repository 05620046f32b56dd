/*
 * Asks the user to confirm before switching to another app for a given store, and reports the
 * answer through Callback. newInstance stores the store name in the fragment arguments,
 * onCreateDialog formats it into the title, and setCallback attaches the listener. The image view
 * confirms and the message view cancels, and each dismisses first.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import arla.activities.R
import arla.activities.databinding.BbPreAppSwitchDialogBinding
import arla.activities.se.arla.android.util.Args

class BBPreAppSwitchDialog : BaseDialogFragment() {

    /**
     * Private and set only through setCallback, which returns the dialog so the calls can be
     * chained, as in newInstance(name).setCallback(cb).
     */
    private var callback: Callback? = null

    var binding: BbPreAppSwitchDialogBinding? = null

    open class Callback {
        open fun onConfirm() {}
        open fun onCancel() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        retainInstance = true
        binding =
            BbPreAppSwitchDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)
        binding?.imageView?.setOnClickListener(::onPrimaryClick)
        binding?.messageView?.setOnClickListener(::onSecondaryClick)
        val storeName = Args.getStringArgument(this, EXTRA_STORE_NAME, null)
        // A missing store name reaches the format string as null.
        binding?.titleView?.text = getString(R.string.pre_app_switch_title, storeName)
        return Dialogs.createStyledDialog(builder)
    }

    fun setCallback(callback: Callback?): BBPreAppSwitchDialog {
        this.callback = callback
        return this
    }

    private fun onPrimaryClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    private fun onSecondaryClick(view: View?) {
        dismiss()
        callback?.onCancel()
    }

    companion object {
        private const val EXTRA_STORE_NAME = "EXTRA_STORE_NAME"

        fun newInstance(storeName: String): BBPreAppSwitchDialog {
            return BBPreAppSwitchDialog().apply {
                Args.setStringArgument(this, EXTRA_STORE_NAME, storeName)
            }
        }
    }
}
