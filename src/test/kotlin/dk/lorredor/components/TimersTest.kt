/*
 * Runs a 400 ms Timer inside runBlocking, with its run loop launched as a child coroutine, and
 * checks remainingDuration on Instants in the future and in the past.
 */
package dk.lorredor.components

import dk.lorredor.components.helpers.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class TimersTest {
    @Test
    fun sectionTimerFinishesOnlyAfterItsDurationWithoutAPause() = runBlocking {
        val timer = Timer(400)
        val run = launch { timer.run(this) }
        // After a pause, the next start counts from zero. 250 ms, a pause, then 250 ms more does
        // not reach 400, but 250 + 350 = 600 ms after the restart does.
        timer.start(); delay(250); timer.pause()
        timer.start(); delay(250)
        assertFalse(timer.isFinished)
        delay(350)
        assertTrue(timer.isFinished)
        // Joining makes the test end only after run has returned.
        run.join()
    }

    @Test
    fun countdownRemainingTimeRunsDownAndStopsAtZero() {
        // An instant 125 s ahead leaves between 120 and 125 s, and an instant in the past gives
        // ZERO rather than a negative duration.
        val left = Instant.now().plusSeconds(125).remainingDuration()
        assertTrue(left <= Duration.ofSeconds(125) && left > Duration.ofSeconds(120))
        assertEquals(Duration.ZERO, Instant.now().minusSeconds(5).remainingDuration())
    }
}
