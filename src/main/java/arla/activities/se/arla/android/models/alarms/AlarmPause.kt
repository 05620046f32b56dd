/*
 * Holds the time an Alarm had left when it was paused, stored in milliseconds for Realm and read
 * back as a Duration; fromRemaining builds it from a Duration.
 */
package arla.activities.se.arla.android.models.alarms

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import org.threeten.bp.Duration

@RealmClass
open class AlarmPause(
    private var remainingDurationInMillis: Long = 0,
) : RealmModel {

    fun getRemainingDuration() = Duration.ofMillis(remainingDurationInMillis)

    companion object {
        fun fromRemaining(remainingDuration: Duration): AlarmPause {
            return AlarmPause(
                remainingDurationInMillis = remainingDuration.toMillis(),
            )
        }
    }

}
