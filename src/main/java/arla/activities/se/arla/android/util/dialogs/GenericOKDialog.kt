/*
 * Shows an alert dialog with a header, a description and one or two tappable text views, each of
 * which dismisses the dialog and then calls the matching Callback method. newInstance resolves
 * string resources into strings at once and stores them as arguments, and onCreateDialog reads
 * those strings back into the inflated layout. The callback lives in a field and survives
 * recreation only through retainInstance. When the second text is null or empty, its view and the
 * spacer before it are hidden, leaving a single choice.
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
import arla.activities.databinding.GenericOkDialogBinding
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.views.Animations

/**
 * Alert dialog with title, description and two buttons
 */
class GenericOKDialog : BaseDialogFragment() {

    /**
     * Set through setCallback after newInstance; it is not saved with the arguments.
     */
    private var callback: Callback? = null
    private var binding: GenericOkDialogBinding? = null

    fun setCallback(callback: Callback): GenericOKDialog {
        this.callback = callback
        return this
    }

    fun handleFirstButtonClick(view: View?) {
        // Dismiss comes before the callback; a null callback turns the tap into a plain close.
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
        // Needed because the callback exists only in the field above and would otherwise be lost
        // when the activity is recreated.
        retainInstance = true
        binding = GenericOkDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)
        // titleText serves as the first choice and bodyText as the second.
        binding?.titleText?.setOnClickListener { v -> handleFirstButtonClick(v) }
        binding?.bodyText?.setOnClickListener { v -> handleSecondButtonClick(v) }

        // Set texts
        binding?.dialogHeader?.setHeaderText(Args.getStringArgument(this, "EXTRA_HEADER", null))
        // Each string lookup defaults to null, which simply leaves that view blank.
        binding?.okButtonText?.text = Args.getStringArgument(this, "EXTRA_DESCRIPTION", null)
        val titleText: String? = Args.getStringArgument(this, "EXTRA_BUTTON_ONE", null)
        val bodyText: String? = Args.getStringArgument(this, "EXTRA_BUTTON_TWO", null)
        binding?.titleText?.text = titleText
        binding?.bodyText?.text = bodyText

        // Remove buttonTwoText if it is empty
        if (TextUtils.isEmpty(bodyText)) {
            // GONE rather than INVISIBLE lets the layout collapse, so no gap is left where the
            // second choice was.
            binding?.spacer?.visibility = View.GONE
            binding?.bodyText?.visibility = View.GONE
        }

        // Do animations
        Animations.animate(binding?.titleText)
        Animations.animate(binding?.bodyText)

        return Dialogs.createStyledDialog(builder)
    }

    /**
     * Also used by GenericOKVerticalDialog, so a change here affects both dialogs.
     */
    open class Callback {
        open fun onFirstButtonClick() {}
        open fun onSecondButtonClick() {}
    }

    companion object {
        /**
         * Strings are resolved here, at creation time, and stored as text rather than ids.
         * buttonTwoTextStringRes defaults to 0, and the second choice is hidden only if
         * Util.getStringRes returns null or an empty string for it.
         */
        fun newInstance(
            @StringRes headerStringRes: Int,
            @StringRes descriptionStringRes: Int,
            @StringRes buttonOneTextStringRes: Int,
            @StringRes buttonTwoTextStringRes: Int = 0,
        ): GenericOKDialog {
            val genericOKDialog = GenericOKDialog()
            Args.setStringArgument(genericOKDialog, "EXTRA_HEADER", Util.getStringRes(headerStringRes))
            Args.setStringArgument(
                genericOKDialog,
                "EXTRA_DESCRIPTION",
                Util.getStringRes(descriptionStringRes)
            )
            Args.setStringArgument(
                genericOKDialog,
                "EXTRA_BUTTON_ONE",
                Util.getStringRes(buttonOneTextStringRes)
            )
            Args.setStringArgument(
                genericOKDialog,
                "EXTRA_BUTTON_TWO",
                Util.getStringRes(buttonTwoTextStringRes)
            )
            return genericOKDialog
        }
    }
}
