package arla.activities.se.arla.android.app.activity

import android.view.View
import arla.activities.R
import arla.activities.se.arla.android.util.RateOurApp
import arla.activities.se.arla.android.util.dialogs.RateOurAppDialog
import arla.activities.se.arla.android.util.user.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Interactions are counted; after 15 the rate prompt shows on a later return to the main screen (never on the session's first); a star answer is kept and ends the prompts.
@RunWith(RobolectricTestRunner::class)
class RateOurAppTest {
    @After
    fun close() = closeScreens()

    private fun prompts() = launchMain().supportFragmentManager.fragments.filterIsInstance<RateOurAppDialog>()

    @Test
    fun promptShowsAfterFifteenInteractionsAndKeepsTheAnswer() {
        RateOurApp.getInstance().reset()
        repeat(15) { RateOurApp.getInstance().recordSession() }
        assertEquals(0, prompts().size)
        val prompt = prompts().single()
        prompt.dialog!!.findViewById<View>(R.id.rating_star_four)!!.performClick()
        idle(2000)
        assertTrue(SharedPrefs.getInstance().isRateOurAppDone)
        assertEquals(1, SharedPrefs.getInstance().rateOurAppDialogShownCount)
        RateOurApp.getInstance().reset()
        repeat(15) { RateOurApp.getInstance().recordSession() }
        assertEquals(0, prompts().size + prompts().size)
    }
}
