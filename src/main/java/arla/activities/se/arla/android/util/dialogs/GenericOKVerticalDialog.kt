/*
 * Works like GenericOKDialog, but with its own vertical layout binding. newInstance resolves four
 * string resources and stores them as arguments, and onCreateDialog fills the header, the
 * description and two tappable text views from them. Each tap dismisses the dialog before calling
 * the shared GenericOKDialog.Callback. The callback is a field kept across recreation by
 * retainInstance, and a null or empty second text hides that view together with its spacer.
 */
package arla.activities.se.arla.android.util.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import arla.activities.databinding.GenericOkVerticalDialogBinding
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.views.Animations

class GenericOKVerticalDialog : BaseDialogFragment() {

    /**
     * Typed as GenericOKDialog.Callback, so the same listener object can be handed to either
     * dialog.
     */
    private var callback: GenericOKDialog.Callback? = null
    private var binding: GenericOkVerticalDialogBinding? = null

    fun setCallback(callback: GenericOKDialog.Callback): GenericOKVerticalDialog {
        this.callback = callback
        return this
    }

    fun handleFirstButtonClick(view: View?) {
        // Dismiss before notify; with no callback set, a tap only closes the dialog.
        dismiss()
        callback?.onFirstButtonClick()
    }

    fun handleSecondButtonClick(view: View?) {
        dismiss()
        callback?.onSecondButtonClick()
    }


    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Keeps this instance across activity recreation, since the callback is not part of the
        // arguments.
        retainInstance = true
        binding = GenericOkVerticalDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)
        // titleText and bodyText act as the first and second choice respectively.
        binding?.titleText?.setOnClickListener { v -> handleFirstButtonClick(v) }
        binding?.bodyText?.setOnClickListener { v -> handleSecondButtonClick(v) }

        // Set texts
        binding?.dialogHeader?.setHeaderText(Args.getStringArgument(this, "EXTRA_HEADER", null))
        binding?.okButtonText?.text = Args.getStringArgument(this, "EXTRA_DESCRIPTION", null)
        val titleText: String? = Args.getStringArgument(this, "EXTRA_BUTTON_ONE", null)
        val bodyText: String? = Args.getStringArgument(this, "EXTRA_BUTTON_TWO", null)
        binding?.titleText?.text = titleText
        binding?.bodyText?.text = bodyText

        // Remove buttonTwoText if it is empty
        if (TextUtils.isEmpty(bodyText)) {
            // Hiding both views with GONE collapses the row, so the remaining choice stands alone.
            binding?.spacer?.visibility = View.GONE
            binding?.bodyText?.visibility = View.GONE
        }

        // Do animations
        Animations.animate(binding?.titleText)
        Animations.animate(binding?.bodyText)

        return Dialogs.createStyledDialog(builder)
    }

    companion object {
        /**
         * Unlike GenericOKDialog, the second text has no default, so every caller passes all four
         * ids; each is resolved to a string now and stored under the keys onCreateDialog reads.
         */
        fun newInstance(
            @StringRes headerStringRes: Int,
            @StringRes descriptionStringRes: Int,
            @StringRes buttonOneTextStringRes: Int,
            @StringRes buttonTwoTextStringRes: Int
        ): GenericOKVerticalDialog {
            val genericOKVerticalDialog = GenericOKVerticalDialog()
            Args.setStringArgument(genericOKVerticalDialog, "EXTRA_HEADER", Util.getStringRes(headerStringRes))
            Args.setStringArgument(genericOKVerticalDialog, "EXTRA_DESCRIPTION", Util.getStringRes(descriptionStringRes))
            Args.setStringArgument(genericOKVerticalDialog, "EXTRA_BUTTON_ONE", Util.getStringRes(buttonOneTextStringRes))
            Args.setStringArgument(genericOKVerticalDialog, "EXTRA_BUTTON_TWO", Util.getStringRes(buttonTwoTextStringRes))
            return genericOKVerticalDialog
        }
    }
}
