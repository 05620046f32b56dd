package arla.activities.se.arla.android.util

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.user.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The rate prompt's rule: never the session's first ask, then only after 15 interactions and while fewer than 3 prompts were ever shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RateOurAppRulesTest {
    @Test
    fun promptNeedsALaterAskFifteenInteractionsAndFewerThanThreeShown() {
        val rate = RateOurApp.getInstance().apply { reset() }
        repeat(14) { rate.recordSession() }
        assertEquals(listOf(false, false), listOf(rate.shouldShowPrompt(), rate.shouldShowPrompt()))
        rate.recordSession()
        assertEquals(true, rate.shouldShowPrompt())
        SharedPrefs.getInstance().rateOurAppDialogShownCount = 3
        assertEquals(false, rate.shouldShowPrompt())
    }
}
