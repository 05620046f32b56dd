/*
 * Finds the survey teaser in Main's view tree by type and opens SurveyActivity from the intent its
 * click records. The test then steps through the intro, the content pages (each answered by the
 * option that shows the given text) and the end. It checks the survey is marked completed, and
 * that relaunching with the same intent hides the start buttons.
 */
package arla.activities.se.arla.android.app.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import arla.activities.R
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.widget.survey.OverviewSurveyView
import arla.activities.se.arla.android.widget.survey.SurveyOptionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The home teaser opens the survey: intro, content pages with options, outro; the last page completes it, and a completed survey's intro offers no start again.
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    @After
    fun close() = closeScreens()

    /**
     * Depth-first: returns this view if it matches, otherwise the first match among its children
     * in order, or null when nothing matches.
     */
    private fun View.find(match: (View) -> Boolean): View? =
        if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    @Test
    fun homeTeaserOpensTheSurveyWhosePagesCompleteIt() {
        val main = launchMain()
        val teaser = main.window.decorView.find { it is OverviewSurveyView }!!
        assertEquals("Hur planerar du veckans middagar?", teaser.findViewById<TextView>(R.id.survey_header)!!.text.toString())
        teaser.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val survey = launch(SurveyActivity::class.java, intent)
        // The badge starts the survey from its intro and shows the answer buttons.
        survey.findViewById<View>(R.id.badge)!!.performClick()
        idle(1500)
        assertEquals(View.VISIBLE, survey.findViewById<View>(R.id.button_container)!!.visibility)
        survey.findViewById<View>(R.id.option1)!!.performClick()
        idle(1000)
        for (answer in listOf("Varje vecka", "Att det går snabbt", "Ja")) {
            // Each content page is answered by the option whose texts contain the answer; tapping
            // the container then moves to the next page.
            survey.window.decorView.find { it is SurveyOptionView && answer in it.texts() }!!.performClick()
            survey.findViewById<View>(R.id.container)!!.performClick()
            idle(1000)
        }
        assertTrue(Surveys.isCompleted(Surveys.getSurvey(Surveys.Type.MEAL_PLAN)))
        // After completion the screen finishes itself once a delay has passed.
        idle(2000)
        assertTrue(survey.isFinishing)
        val again = launch(SurveyActivity::class.java, intent)
        // The intro waits 6000 ms before deciding whether to show its buttons.
        idle(6000)
        assertEquals(View.GONE, again.findViewById<View>(R.id.button_container)!!.visibility)
    }
}
