/*
 * A toolbar menu item that shows either an icon or a countdown label, depending on the mode.
 * setNewAlarmToolbarMode drives everything. In ACTIVE mode it looks up the alarm for alarmId in
 * Alarms and shows the time left. It then runs a CountDownTimer that refreshes the label each
 * second and switches back to NOT_ACTIVE when it finishes. Any other mode shows the icon and
 * cancels the timer. Because mode is lateinit, setNewAlarmToolbarMode must run before
 * currentAlarmToolbarMode is read.
 */
package arla.activities.se.arla.android.widget.alarm

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import arla.activities.databinding.AlarmToolbarMenuItemBinding
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.alarm.Alarms
import arla.activities.se.arla.android.util.extensions.setImageTintColorRes
import arla.activities.se.arla.android.util.log.Log
import kotlin.math.roundToLong
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class AlarmToolbarMenuItem protected constructor() : FrameLayout(null) {

    private var binding: AlarmToolbarMenuItemBinding? = null
    private var alarmId: Long = 0
    private lateinit var mode: AlarmToolbarMode
    private var countDownTimer: CountDownTimer? = null


    val currentAlarmToolbarMode: AlarmToolbarMode
        get() = mode

    private fun setTagTime(timeInMillis: Long) {
        if (timeInMillis != 0L) {
            // Rounds to whole seconds before dividing, so 4600 ms becomes 5000 ms and shows as 5
            // seconds instead of being truncated to 4.
            val text = Util.getTimestampFromSeconds(roundToSeconds(timeInMillis) / 1000)
            binding?.tagView?.text = text
        } else {
            // A value of zero clears the label instead of showing a zero timestamp.
            binding?.tagView?.text = null
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Rounds half up to the nearest second: 1499 gives 1000, 1500 gives 2000.
     */
    fun roundToSeconds(timeInMillis: Long): Long {
        return (timeInMillis / 1000.0).roundToLong() * 1000
    }

    fun setIconColor(@ColorRes iconColorRes: Int) {
        binding?.icon?.setImageTintColorRes(iconColorRes)
    }

    fun setNewAlarmToolbarMode(newAlarmToolbarMode: AlarmToolbarMode) {
        mode = newAlarmToolbarMode
        if (newAlarmToolbarMode === AlarmToolbarMode.ACTIVE) {
            binding?.icon?.visibility = View.GONE
            binding?.tagView?.visibility = View.VISIBLE
            val alarmInfo = Alarms.getInstance().getAlarm(alarmId)
            // If the alarm is not found, the method recurses into NOT_ACTIVE, which shows the icon
            // and cancels any timer.
            if (alarmInfo == null) {
                Log.error(TAG, "Alarm was null")
                setNewAlarmToolbarMode(AlarmToolbarMode.NOT_ACTIVE)
                return
            }
            // Time from now until the trigger; this is negative if the trigger time has already
            // passed.
            val duration = Duration.between(Instant.now(), Instant.ofEpochMilli(alarmInfo.triggerAtMillis))
            val triggerInMillis = duration.toMillis()
            setTagTime(triggerInMillis)

            // Cancels any earlier countdown, so that when ACTIVE is set again only one timer
            // writes to the label.
            cancelTimer()
            countDownTimer = object : CountDownTimer(triggerInMillis, 1000) {
                // When the countdown ends, the label is cleared and the item returns to icon mode.
                override fun onFinish() {
                    setTagTime(0)
                    setNewAlarmToolbarMode(AlarmToolbarMode.NOT_ACTIVE)
                }

                override fun onTick(millisUntilFinished: Long) {
                    setTagTime(millisUntilFinished)
                }
            }

            countDownTimer?.start()

        } else {
            binding?.icon?.visibility = View.VISIBLE
            binding?.tagView?.visibility = View.GONE
            cancelTimer()
        }
    }

    companion object {
        private const val TAG = "AlarmToolbarMenuItem"
    }
}
