/*
 * Shows a dialog where the user picks a countdown duration on a circular seek bar and confirms it
 * once notification permission is granted. onCreateDialog reads the prefilled seconds from the
 * arguments, converts them to a tick position and, after a short post, sets the bar and starts
 * listening. Each change of the bar converts the tick back to seconds, stores it in the shared
 * seconds field and refreshes the label. The value text confirms through Callback.onTimeSelected,
 * while the close button and the label dismiss through Callback.onDismissed.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import arla.activities.databinding.SetAlertTimerDialogBinding
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.views.Animations
import arla.activities.se.arla.android.widget.CircleSeekBarTwo

import kotlinx.coroutines.launch

class SetAlertTimerDialog: BaseDialogFragment() {

    private var binding: SetAlertTimerDialogBinding? = null

    var callback: Callback? = null
    /**
     * Selected duration in seconds, written by onCreateDialog from the arguments and by
     * onSeekChanged, and read when confirming.
     */
    private var seconds: Int = 0
    private val permissionLauncher = PushNotifications.registerNotificationLauncher(this)

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        retainInstance = true

        binding = SetAlertTimerDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding?.root)

        binding?.header?.setOnCloseClickListener(this::onCloseClick)
        binding?.valueText?.setOnClickListener(this::onPermissionClick)
        binding?.label?.setOnClickListener(this::onCancelClick)

        Animations.animate(binding?.valueText)
        Animations.animate(binding?.label)

        val dialog = Dialogs.createStyledDialog(builder)
        Util.setTouchInterceptor(binding?.seekBar)

        seconds = Args.getInt(arguments, "PREFILLED_SECONDS_EXTRA", 0)
        val progress = secondsToProgress(seconds)
        binding?.seekBar?.postDelayed(Runnable { initSeekBar(progress) }, 50)

        return dialog
    }

    private fun onCloseClick(v: View?) {
        dismiss()
        callback?.onDismissed()
    }

    private fun onPermissionClick(v: View?) {
        lifecycleScope.launch {
            val isGranted: Boolean = PushNotifications.askNotificationPermissionCoroutine(
                this@SetAlertTimerDialog, permissionLauncher
            )
            // When permission is refused the dialog stays open and shows a toast, so the user can
            // tap again.
            if (isGranted) {
                callback?.onTimeSelected(seconds)
                dismiss()
            } else {
                Toast.makeText(context, "Please activate notifications", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onCancelClick(v: View?) {
        dismiss()
        callback?.onDismissed()
    }

    /**
     * Sets the seek bar to the given progress, updates the label and starts listening for changes
     */
    private fun initSeekBar(progress: Int) {
        binding?.seekBar?.curProgress = progress
        updateLabel(seconds)

        // The listener is attached only after the initial progress is set, so the prefilled
        // seconds stay as given until the user moves the bar, even if they fall between ticks.
        binding?.seekBar?.setOnSeekBarChangeListener(this::onSeekChanged)
    }

    private fun onSeekChanged(seekBar: CircleSeekBarTwo, progress: Int) {
        seconds = progressToSeconds(progress)
        updateLabelForProgress(progress)
    }

    /*
     * There are 3 zones of ticks: 1/2 minute up to 10 minutes, 1 minute up to 30 minutes
     * and 5 minutes above that
     */
    private fun secondsToProgress(seconds: Int): Int {
        var diff = 0
        var s = seconds
        if (s == 0) {
            return 0
        }
        // Example: 2700 s gives 900 s above 30 minutes, which is 3 ticks, then 20 one-minute ticks
        // and 20 half-minute ticks, so the progress is 43.
        if (s > 30 * 60) {
            diff = s - 30 * 60
            s -= diff
            diff /= 5 * 60
        }
        if (s > 10 * 60) {
            diff += (s - 10 * 60) / 60
            s -= (s - 10 * 60)
        }
        if (s > 0) {
            diff += s / 30
        }
        // A nonzero duration under 30 seconds would come out as 0, so it is lifted to the first
        // tick.
        return if (diff == 0) {
            1
        } else diff
    }

    /**
     * Reverses secondsToProgress: ticks 1 to 20 count 30 s each, 21 to 40 one minute each, and
     * anything above 40 five minutes each, so progress 43 gives 600 + 1200 + 900 = 2700 s.
     */
    private fun progressToSeconds(progress: Int): Int {
        var seconds = 0
        var p = progress
        if (p == 0) {
            return 0
        }
        if (p > 40) {
            val diff = p - 40
            p -= diff
            seconds = diff * 5 * 60
        }
        if (p > 20) {
            val diff = p - 20
            seconds += diff * 60
            p -= diff
        }
        if (p > 0) {
            seconds += p * 30
        }
        return seconds
    }

    private fun updateLabelForProgress(progress: Int) {
        val seconds = progressToSeconds(progress)
        updateLabel(seconds)
    }

    private fun updateLabel(seconds: Int) {
        // A zero duration disables the confirm text, so a timer of 0 cannot be chosen.
        binding?.valueText?.isEnabled = seconds != 0
        val duration = Util.formatDuration(seconds.toLong())
        binding?.hintText?.text = duration
    }

    /**
     * The empty defaults let callers override only the events they need.
     */
    open class Callback {
        open fun onDismissed() {

        }

        open fun onTimeSelected(secondsTotal: Int) {

        }
    }
}
