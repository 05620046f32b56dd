/*
 * Renders composables in a Robolectric ComponentActivity under ArlaThemeProvider with Theme.Mat
 * and drives them as a user would. Synthetic drag gestures go to the hosting view for the swipe
 * card stack, and a semantics click goes to a step node for HowToSection. The main looper is idled
 * by hand after each change to let composition, layout and animations proceed.
 */
package dk.lorredor.components.composite

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import dk.lorredor.components.helpers.ofText
import dk.lorredor.components.helpers.rememberSwipeableCardState
import dk.lorredor.components.theme.ArlaThemeProvider
import dk.lorredor.components.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecipeComponentsTest {
    /**
     * JUnit 4 creates a new test-class instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Returns the view holding the composition, which receives the touch events; the step test
     * casts it to RootForTest to reach its semantics.
     */
    private fun show(content: @Composable () -> Unit): View {
        activity.setContent { ArlaThemeProvider(Theme.Mat, content) }
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
    }

    /**
     * Cards differ only by id, which is what the swipe callbacks record.
     */
    private fun card(id: Long) = RecipeSwipeCardData(id, null, "Recept $id", "30 min", 4.5f, 12, ofText("8 ingredienser"), "Gott")

    /**
     * Sends a DOWN, ten MOVEs each a tenth of dx further along, and an UP. Event times step 16 ms
     * apart, matching each looper advance. The final two seconds let the card's swipe-out or
     * return animation settle.
     */
    private fun drag(view: View, dx: Float) {
        val x = view.width / 2f; val y = view.height / 2f; val t = SystemClock.uptimeMillis()
        fun send(action: Int, i: Int) {
            // For i = 5 and dx = 100, the event sits at x + 50, 80 ms after the down.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, x + dx * i / 10, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun swipeStackDecidesByDirectionAndThreshold() {
        val right = mutableListOf<Long>(); val left = mutableListOf<Long>()
        val view = show {
            // The first two lambdas record the id of a card swiped right or left; the last one
            // does nothing.
            RecipeSwipeCardStack(rememberSwipeableCardState(), card(1), card(2), { right += it.id }, { left += it.id }, {})
        }
        // A drag of 10% of the width dismisses nothing. A 60% drag to the left sends card 1 to the
        // left callback, and the next one sends card 2, now on top.
        drag(view, view.width * 0.1f)
        assertEquals(emptyList<Long>() to emptyList<Long>(), right to left)
        drag(view, -view.width * 0.6f)
        assertEquals(emptyList<Long>() to listOf(1L), right to left)
        drag(view, -view.width * 0.6f)
        assertEquals(emptyList<Long>() to listOf(1L, 2L), right to left)
    }

    @Test
    fun tickingAStepReportsItsSectionAndStep() {
        val clicked = mutableListOf<StepIndex>()
        val steps = listOf(StepSection(null, listOf(RecipeStep("Koka pastan", false))), StepSection("Servera", listOf(RecipeStep("Riv osten", false), RecipeStep("Toppa", false))))
        val view = show { HowToSection(HowToSectionInput("Gör så här", { "Steg $it" }, steps, "Smaklig måltid!", { clicked += it })) }
        // With merging enabled, the node whose text is the second step of the second section
        // carries the click action.
        val node = (view as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Toppa" } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Indices are zero-based: section 1, step 1 is the second step of the second section.
        assertEquals(listOf(StepIndex(1, 1)), clicked)
    }
}
