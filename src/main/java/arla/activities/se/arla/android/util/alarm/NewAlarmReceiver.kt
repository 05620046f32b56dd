/*
 * Receives alarm broadcasts carrying an AlarmTrigger extra. When the app is in the foreground, it
 * shows the alarm through the injected repository; otherwise it posts an ALARM notification.
 * createIntent builds that broadcast, and attachTriggerExtra copies a trigger from an activity's
 * launch intent onto another intent. All of these use one shared extra key.
 */
package arla.activities.se.arla.android.util.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.core.os.bundleOf

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository
import arla.activities.se.arla.android.util.Notifications

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class NewAlarmReceiver : Hilt_NewAlarmReceiver() {

    @Inject
    lateinit var alarmsRepository: IAlarmsRepository

    companion object {

        private const val AlarmTriggerKey: String = "AlarmTriggerKey"

        fun createIntent(context: Context, alarmTrigger: AlarmTrigger): Intent {
            return Intent(context, NewAlarmReceiver::class.java).apply {
                putExtra(AlarmTriggerKey, alarmTrigger)
            }
        }

        /**
         * Returns intent unchanged when the activity has no extras, or has nothing of type
         * AlarmTrigger under the key.
         */
        fun attachTriggerExtra(activity: Activity, intent: Intent): Intent {
            activity.intent.extras?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(AlarmTriggerKey, AlarmTrigger::class.java)
                } else {
                    bundle.getParcelable<Parcelable?>(AlarmTriggerKey) as? AlarmTrigger
                }?.let { trigger ->
                    intent.putExtra(AlarmTriggerKey, trigger)
                }
            }
            return intent
        }
    }

    fun showAlarmNotification(context: Context, alarmTrigger: AlarmTrigger) {
        val title = context.getString(R.string.setting_reminders)
        val content = alarmTrigger.description
        // The trigger is stored under the same key that attachTriggerExtra reads from an
        // activity's extras.
        Notifications.showNotification(context, Notifications.Type.ALARM, title, content, bundleOf(Pair(
            AlarmTriggerKey, alarmTrigger)))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base injects alarmsRepository in its onReceive, so this call must come
        // before the repository is used.
        super.onReceive(context, intent)

        if (context == null) {
            return
        }

        intent?.let {
            val alarmTrigger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(AlarmTriggerKey, AlarmTrigger::class.java)
            } else {
                it.getParcelableExtra<Parcelable?>(AlarmTriggerKey) as? AlarmTrigger
            }
            // A missing or wrongly typed extra gives null here, and the broadcast is then ignored.
            alarmTrigger?.let { trigger ->
                if (App.appInstance.isInForeground()) {
                    alarmsRepository.showAlarm(context, trigger, true)
                } else {
                    showAlarmNotification(context, trigger)
                }
            }
        }
    }

}
