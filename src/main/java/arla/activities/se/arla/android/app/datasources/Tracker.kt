/*
 * Sends app analytics to Firebase Analytics and reports how long the user stays on each screen.
 * trackScreenView logs a screen_view event and posts Start to a buffered channel, and
 * startTracking and stopTracking post Resume and Pause. One coroutine, launched in init, reads
 * that channel and alone owns the current Timer, so timer changes happen strictly in the order
 * events arrive. Each timer job waits until the next breakpoint and then sends BreakpointReached
 * back into the same channel. That step logs time_on_site and schedules the following breakpoint.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class Tracker constructor(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : ITracker {
    /**
     * Breakpoints are cumulative and must stay ascending, because the delay between two of them is
     * their difference; after the 15_000 report the next wait is 30_000 - 15_000 = 15_000.
     */
    companion object {
        // Elapsed times (ms) on a screen at which time on site is reported
        private val breakpoints = listOf(
            5_000L,
            10_000L,
            15_000L,
            30_000L,
            60_000L,
            1 * 60_000L + 30_000L,
            2 * 60_000L,
            2 * 60_000L + 30_000L,
            3 * 60_000L,
            3 * 60_000L + 30_000L,
            4 * 60_000L,
            4 * 60_000L + 30_000L,
            5 * 60_000L,
            10 * 60_000L,
            20 * 60_000L,
            40 * 60_000L,
        )
    }

    /**
     * Messages consumed by the loop in init; the public methods and the timer jobs both produce
     * them.
     */
    private sealed class TimerEvents {
        class Start(val screenName: String) : TimerEvents()
        class BreakpointReached(val screenName: String, val breakpointIndex: Int) : TimerEvents()
        data object Pause : TimerEvents()
        data object Resume : TimerEvents()
    }

    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * endsAt is the wall-clock time the pending breakpoint fires, and breakpointIndex is that
     * pending breakpoint. job is null while paused or after the last breakpoint;
     * pausedWithRemainingTime is set only while paused.
     */
    private data class Timer(
        val screenName: String,
        val endsAt: Long,
        val breakpointIndex: Int,
        val job: Job?,
        val pausedWithRemainingTime: Long? = null,
    )

    /**
     * trySend on this channel never suspends; if the buffer is full, the event is not queued.
     */
    private val events = Channel<TimerEvents>(Channel.BUFFERED)

    init {
        // The scope is never cancelled, so the loop lives as long as this object.
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            // Only this loop reads or writes timer, so no locking is needed.
            var timer: Timer? = null
            while(isActive) {
                when (val event = events.receive()) {
                    is TimerEvents.Start -> {
                        // A repeated view of the same screen keeps the running, paused or finished
                        // timer, so counting is not reset.
                        if (timer?.screenName != event.screenName) {
                            // Stops the previous screen's pending breakpoint before it can be
                            // reported.
                            timer?.job?.cancel()
                            timer = Timer(
                                screenName = event.screenName,
                                endsAt = System.currentTimeMillis() + breakpoints[0],
                                breakpointIndex = 0,
                                job = launch {
                                    delay(breakpoints[0])
                                    events.send(
                                        TimerEvents.BreakpointReached(
                                            event.screenName,
                                            0
                                        )
                                    )
                                }
                            )
                        }
                    }
                    is TimerEvents.BreakpointReached -> {
                        // Logs the cumulative time of the reached breakpoint, e.g. index 5 logs
                        // 90_000.
                        trackTimeOnSite(breakpoints[event.breakpointIndex])
                        val nextBreakpoint = event.breakpointIndex + 1
                        if (nextBreakpoint < breakpoints.size) {
                            // E.g. from index 5 (90_000) to 6 (120_000), the wait is 30_000.
                            val timeToNextBreakpoint =
                                (breakpoints[nextBreakpoint] - breakpoints[event.breakpointIndex])
                            timer = Timer(
                                screenName = event.screenName,
                                endsAt = System.currentTimeMillis() + timeToNextBreakpoint,
                                breakpointIndex = nextBreakpoint,
                                job = launch {
                                    delay(timeToNextBreakpoint)
                                    events.send(
                                        TimerEvents.BreakpointReached(
                                            event.screenName,
                                            nextBreakpoint
                                        )
                                    )
                                }
                            )
                        } else {
                            // Nothing is left to resume once the last breakpoint is reported.
                            timer = timer?.copy(job = null)
                        }
                    }
                    // Acts only while a job is pending; a second Pause, or a Pause after the last
                    // breakpoint, changes nothing. E.g. endsAt 10 s after start, paused at 7 s,
                    // leaves 3_000 remaining.
                    TimerEvents.Pause -> {
                        timer?.run {
                            if (job != null) {
                                job.cancel()
                                timer = copy(
                                    job = null,
                                    pausedWithRemainingTime = endsAt - System.currentTimeMillis()
                                )
                            }
                        }
                    }
                    // Acts only after a Pause. It re-arms the same breakpointIndex, because that
                    // breakpoint was never reported.
                    TimerEvents.Resume -> {
                        timer?.run {
                            if (pausedWithRemainingTime != null) {
                                timer = copy(
                                    endsAt = System.currentTimeMillis() + pausedWithRemainingTime,
                                    pausedWithRemainingTime = null,
                                    job = launch {
                                        delay(pausedWithRemainingTime)
                                        events.send(
                                            TimerEvents.BreakpointReached(
                                                screenName = screenName,
                                                breakpointIndex = breakpointIndex
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    override fun startTracking() {
        events.trySend(TimerEvents.Resume)
    }

    override fun stopTracking() {
        events.trySend(TimerEvents.Pause)
    }

    override fun trackEvent(event: TrackingEvent) {
        // Resolves the string resource, then normalizes it, e.g. "Add Item!" becomes "add_item".
        val eventName = context.getString(event.nameResource).toEventName()
        analytics.logEvent(
            eventName,
            event.parameters.toBundle(),
        )
    }

    override fun trackScreenView(screenView: ScreenView) {
        // Both kinds of screen view normalize their name the same way, so the Start event below
        // compares like with like.
        val screen = when(screenView) {
            is ScreenView.TrackingScreenView -> {
                screenView.nameResource.getScreenNameFromResource()
            }
            is ScreenView.DynamicScreenView -> screenView.name.toScreenName()
        }

        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
                screenView.parameters.forEach {
                    // Keys are normalized like event names; values are only lowercased.
                    param(it.getKey(context).toEventName(), it.getValue(context).lowercase())
                }
            }.bundle,
        )
        // Sent after logging, so the time-on-site timer restarts only when the normalized screen
        // name changes.
        events.trySend(TimerEvents.Start(screenName = screen))
    }

    /**
     * Strips non-alphanumerics only at the ends and replaces only spaces inside, so "a-b c"
     * becomes "a-b_c".
     */
    private fun String.toEventName(): String =
        trim {
            !it.isLetterOrDigit()
        }
            .replace(oldChar = ' ', newChar = '_', ignoreCase = false)
            .lowercase()

    private fun Int.getScreenNameFromResource(): String {
        return context.getString(this).toScreenName()
    }

    /**
     * Unlike toEventName, inner spaces are kept: " My Screen." becomes "my screen".
     */
    private fun String.toScreenName(): String {
        return this.trim {
            !it.isLetterOrDigit()
        }
            .lowercase()
    }


    /**
     * If two parameters normalize to the same key, the later putString overwrites the earlier one.
     */
    private fun List<TrackingParameter>.toBundle(): Bundle =
        Bundle().apply {
            this@toBundle.forEach {
                putString(
                    it.getKey(context).toEventName(),
                    it.getValue(context).lowercase(),
                )
            }
        }

    /**
     * The "timestamp" value is elapsed milliseconds on the screen, not a clock time.
     */
    private fun trackTimeOnSite(timeSpent: Long) {
        analytics.logEvent(
            "time_on_site",
            bundleOf(
                "timestamp" to timeSpent
            )
        )
    }

}
