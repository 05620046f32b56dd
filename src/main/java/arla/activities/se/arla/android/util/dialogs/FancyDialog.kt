/*
 * Builds a dialog fragment that shows up to five text resources, an optional header background
 * tint and header text color, and three tappable views. Each tap dismisses the dialog and then
 * reports to a Callback. newInstance stores every resource id as an int argument, and
 * onCreateDialog reads them back, so texts and colors survive fragment recreation. The callback is
 * held only in a field set through the chainable setCallback. Callers create the dialog with
 * newInstance, attach a callback, then show it.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import arla.activities.databinding.FancyDialogBinding
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.views.Animations

class FancyDialog : BaseDialogFragment() {

    /**
     * Not stored in the arguments bundle; retainInstance in onCreateDialog is what keeps this
     * instance, and so this field, across configuration changes.
     */
    private var callback: Callback? = null
    /**
     * Null until onCreateDialog inflates the layout, which is why every access goes through safe
     * calls.
     */
    private var binding: FancyDialogBinding? = null

    /**
     * Returns this so the call can be chained straight onto newInstance before showing.
     */
    fun setCallback(callback: Callback): FancyDialog {
        this.callback = callback
        return this
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleFirstButtonClick(view: View) {
        // Dismisses first and notifies second, so the callback runs after the dismiss has been
        // requested; with no callback set, a tap only closes the dialog.
        dismiss()
        callback?.onFirstButtonClick()
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleSecondButtonClick(view: View) {
        dismiss()
        callback?.onSecondButtonClick()
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleThirdButtonClick(view: View) {
        dismiss()
        callback?.onThirdButtonClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Keeps this fragment instance when the activity is recreated, so the callback field is
        // not lost.
        retainInstance = true
        binding = FancyDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)

        // The icon acts as the first button, and secondText and thirdText as the second and third,
        // matching the Callback methods in that order.
        binding?.icon?.setOnClickListener(this::handleFirstButtonClick)
        binding?.secondText?.setOnClickListener(this::handleSecondButtonClick)
        binding?.thirdText?.setOnClickListener(this::handleThirdButtonClick)

        // Set texts, clearing those without a resource
        Args.getIntArgument(this, "EXTRA_HEADER", 0).let {
            // Resource id 0 marks an absent text, and setText(0) would fail the resource lookup,
            // so that case clears the view instead. For example, header 0 leaves fourthText with
            // null text.
            if (it != 0) binding?.fourthText?.setText(it) else binding?.fourthText?.text = null
        }
        Args.getIntArgument(this, "EXTRA_DESCRIPTION", 0).let {
            if (it != 0) binding?.firstText?.setText(it) else binding?.firstText?.text = null
        }
        Args.getIntArgument(this, "EXTRA_BUTTON_ONE", 0).let {
            if (it != 0) binding?.secondText?.setText(it) else binding?.secondText?.text = null
        }
        Args.getIntArgument(this, "EXTRA_BUTTON_TWO", 0).let {
            if (it != 0) binding?.thirdText?.setText(it) else binding?.thirdText?.text = null
        }
        Args.getIntArgument(this, "EXTRA_INFO", 0).let {
            if (it != 0) binding?.infoText?.setText(it) else binding?.infoText?.text = null
        }

        // Colors are applied only when non-zero; with 0 the container background and the header
        // text keep the colors from the layout.
        Args.getIntArgument(this, "EXTRA_HEADER_BG_COLOR", 0).takeIf { it != 0 }?.let {
            // Tints the container's existing background drawable in place rather than setting a
            // new one.
            Util.tintDrawableRes(requireContext(), it, binding?.container?.background)
        }
        Args.getIntArgument(this, "EXTRA_HEADER_TEXT_COLOR", 0).takeIf { it != 0 }?.let {
            binding?.fourthText?.setTextColor(ContextCompat.getColor(requireContext(), it))
        }

        // Do custom animations
        Animations.animate(binding?.secondText)
        Animations.animate(binding?.thirdText)

        return Dialogs.createStyledDialog(builder)
    }

    /**
     * Open with empty bodies so a caller overrides only the taps it cares about.
     */
    open class Callback {
        open fun onFirstButtonClick() {}
        open fun onSecondButtonClick() {}
        open fun onThirdButtonClick() {}
    }

    companion object {
        /**
         * Stores all seven ids under the keys onCreateDialog reads. Pass 0 for a text to leave it
         * empty, or 0 for a color to keep the layout's own.
         */
        fun newInstance(
            @StringRes header: Int, @StringRes description: Int,
            @StringRes buttonOneText: Int, @StringRes buttonTwoText: Int, @StringRes info: Int,
            @ColorRes headerBackgroundColorRes: Int, @ColorRes headerTextColorRes: Int,
        ): FancyDialog {
            val fragment = FancyDialog()
            Args.setIntArgument(fragment, "EXTRA_HEADER", header)
            Args.setIntArgument(fragment, "EXTRA_DESCRIPTION", description)
            Args.setIntArgument(fragment, "EXTRA_BUTTON_ONE", buttonOneText)
            Args.setIntArgument(fragment, "EXTRA_BUTTON_TWO", buttonTwoText)
            Args.setIntArgument(fragment, "EXTRA_INFO", info)
            Args.setIntArgument(fragment, "EXTRA_HEADER_BG_COLOR", headerBackgroundColorRes)
            Args.setIntArgument(fragment, "EXTRA_HEADER_TEXT_COLOR", headerTextColorRes)
            return fragment
        }
    }
}
