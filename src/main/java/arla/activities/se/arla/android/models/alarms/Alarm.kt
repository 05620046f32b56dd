/*
 * Stores one countdown per recipe as a Realm model, kept as millisecond fields and read back as
 * Duration and Instant. create sets the trigger time to the current time plus the duration. pause
 * freezes the time left into an AlarmPause, and resume moves the trigger time so that this time
 * counts down again from the moment of resuming. progress works out how much is done from the
 * total duration and either the frozen or the live time left. Each time-dependent method takes
 * currentTime, which defaults to the wall clock, so callers can pass a fixed instant.
 */
package arla.activities.se.arla.android.models.alarms

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.threeten.bp.Duration
import org.threeten.bp.Instant

@RealmClass
open class Alarm(
    @PrimaryKey private var recipeId: Long = 0,
    private var description: String = "",
    private var totalDurationInMillis: Long = 0,
    private var triggerAtMillis: Long = 0,
    private var pause: AlarmPause? = null
    ): RealmModel {

    fun getDescription() = description
    fun getRecipeId() = recipeId
    fun getTotalDuration(): Duration = Duration.ofMillis(totalDurationInMillis)
    fun getTriggerAt(): Instant = Instant.ofEpochMilli(triggerAtMillis)
    fun getTriggerAtMillis(): Long = triggerAtMillis
    fun getPause() = pause
    fun isPaused(): Boolean = pause != null
    /**
     * A paused alarm is never due, even after its stored trigger time has passed.
     */
    fun isDue(currentTime: Instant): Boolean = !isPaused() && currentTime >= getTriggerAt()
    fun pause(currentTime: Instant = now()) {
        // If it's due, there's no need to pause it regardless
        if(!isPaused() && !isDue(currentTime)) {
            val remainingDuration =  Duration.between(currentTime, getTriggerAt())
            this.pause = AlarmPause.fromRemaining(remainingDuration)
        }
    }

    fun progress(currentTime: Instant = now(), ): Progress {
        val isDue = this.isDue(currentTime)
        if(isDue) {
            return Progress(
                percentage = 1.0F,
                remainingDuration = Duration.ZERO,
                triggerAt = getTriggerAt(),
                isPaused = false
            )
        }

        // While paused, the frozen time left is used, so the reported progress stays still until
        // resume.
        val remainingDuration = pause?.getRemainingDuration() ?:
        Duration.between(currentTime, getTriggerAt())

        val passed = getTotalDuration().minus(remainingDuration)

        // For example, a total of 600000 ms with 240000 ms left gives 360000 ms passed and a
        // percentage of 0.6.
        val percentage = (passed.toMillis().toFloat()) / (getTotalDuration().toMillis())

        return Progress(
            percentage = percentage,
            remainingDuration = remainingDuration,
            triggerAt = getTriggerAt(),
            isPaused = this.isPaused()
        )
    }

    fun resume(currentTime: Instant = now()) {
        pause?.let { pause ->
            val triggerAt = currentTime + pause.getRemainingDuration()
            setTriggerAt(triggerAt)
            this.pause = null
        }
    }

    fun setTriggerAt(value: Instant) {
        triggerAtMillis = value.toEpochMilli()
    }

    data class Progress(
        val percentage: Float,
        val remainingDuration: Duration,
        val triggerAt: Instant,
        val isPaused: Boolean
    )

    companion object {
        private fun now() = Instant.ofEpochMilli(System.currentTimeMillis())

        fun create(
            recipeId: Long,
            description: String,
            duration: Duration,
            currentTime: Instant = now(),
        ): Alarm {
            return Alarm(
                recipeId = recipeId,
                description = description,
                totalDurationInMillis = duration.toMillis(),
                triggerAtMillis = currentTime.toEpochMilli() + duration.toMillis(),
                pause = null)
        }
    }
}
