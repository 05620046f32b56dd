/*
 * Shows a star-rating prompt as an AlertDialog whose content view is inflated through a view
 * binding. The caller attaches a Callback with the chained setCallback before showing it. The
 * header's close button and the cancel button both go through onCancel, which dismisses and
 * reports onDismissed. Picking a rating dismisses the dialog and reports onRated with the star
 * count.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import arla.activities.R
import arla.activities.databinding.RateOurAppDialogBinding
import arla.activities.se.arla.android.widget.rating.GiveRatingView

/**
 * Asks the user to rate the app with one to five stars.
 */
class RateOurAppDialog : BaseDialogFragment() {

    /**
     * May be null, in which case dismissal and rating still close the dialog but report nothing.
     */
    private var callback: Callback? = null
    private var binding: RateOurAppDialogBinding? = null

    /**
     * Returns the same instance, so it can be chained straight after newInstance().
     */
    fun setCallback(callback: Callback): RateOurAppDialog {
        this.callback = callback
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // The fragment object is kept across configuration changes, so the callback field, which
        // is not stored in any Bundle, is still set after recreation.
        retainInstance = true
        binding = RateOurAppDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)
        binding?.header?.setHeaderText(R.string.rate_our_app_title)
        binding?.header?.setOnCloseClickListener { onCancel() }
        binding?.message?.setText(R.string.rate_our_app_message)
        binding?.cancel?.setOnClickListener { onCancel() }
        binding?.rating?.setRatingListener(object : GiveRatingView.RatingListener {
            override fun onRatingSelected(rating: Int) {
                dismiss()
                callback?.onRated(rating)
            }
        })
        return Dialogs.createStyledDialog(builder)
    }

    private fun onCancel() {
        dismiss()
        callback?.onDismissed()
    }

    interface Callback {
        fun onDismissed()
        fun onRated(stars: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance() = RateOurAppDialog()
    }
}
