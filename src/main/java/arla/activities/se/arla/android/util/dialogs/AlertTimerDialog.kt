/*
 * Shows a timer alert whose title, message and click results depend on whether the user is on a
 * specific recipe. Callers put IS_ON_SPECIFIC_RECIPE_EXTRA and RECIPE_NAME_EXTRA into the fragment
 * arguments and assign callback before showing. onCreateDialog reads them, fills the binding and
 * wires the clicks. Each click handler dismisses first and then calls one Callback method.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import arla.activities.R
import arla.activities.databinding.AlertTimerDialogBinding
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.views.Animations

class AlertTimerDialog : BaseDialogFragment() {

    /**
     * Plain field rather than an argument; retainInstance keeps the fragment instance across
     * configuration changes, and while it is null clicks only dismiss.
     */
    var callback: Callback? = null

    @JvmField
    var isOnSpecificRecipe = false
    var binding: AlertTimerDialogBinding? = null

    open class Callback {

        open fun onConfirm() {}

        open fun onCancel() {}

        open fun onStopTimer() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        retainInstance = true
        val inflater = LayoutInflater.from(activity)
        binding = AlertTimerDialogBinding.inflate(inflater, null, false)
        builder.setView(binding?.root)
        // Missing arguments fall back to the full timer-ringing layout with a null button text.
        isOnSpecificRecipe =
            Args.getBoolean(arguments, IS_ON_SPECIFIC_RECIPE_EXTRA, false)
        val recipeName = Args.getString(arguments, RECIPE_NAME_EXTRA, null)
        // In specific-recipe mode the message is hidden, so only the title and the header close
        // control stay clickable.
        if (isOnSpecificRecipe) {
            binding?.message?.visibility = View.GONE
            binding?.spacer?.visibility = View.GONE
            binding?.title?.setText(R.string.recipe_continue_cooking)
        } else {
            binding?.title?.setText(R.string.recipe_timer_ringing)
            binding?.message?.setText(R.string.recipe_will_not_receive_timer_alerts)
        }
        binding?.button?.text = recipeName
        binding?.header?.setOnCloseClickListener(::onCloseClick)
        binding?.title?.setOnClickListener(::onPrimaryClick)
        binding?.message?.setOnClickListener(::onSecondaryClick)
        Animations.animate(binding?.title)
        Animations.animate(binding?.message)
        return Dialogs.createStyledDialog(builder)
    }

    private fun onPrimaryClick(view: View?) {
        dismiss()
        // A title click stops the timer on a specific recipe and otherwise cancels.
        if (isOnSpecificRecipe) {
            callback?.onStopTimer()
        } else {
            callback?.onCancel()
        }
    }

    private fun onSecondaryClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    companion object {
        const val IS_ON_SPECIFIC_RECIPE_EXTRA = "IS_ON_SPECIFIC_RECIPE_EXTRA"
        const val RECIPE_NAME_EXTRA = "RECIPE_NAME_EXTRA"
    }
}
