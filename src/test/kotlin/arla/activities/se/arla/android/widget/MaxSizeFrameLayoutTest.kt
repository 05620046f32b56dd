/*
 * Puts both frames, each holding a 300 by 300 child, into a vertical LinearLayout. It idles the
 * main looper so layout runs, lowers each limit, and idles again. The assertion reads the laid-out
 * sizes, so it passes when the setters themselves bring about a new layout pass.
 */
package arla.activities.se.arla.android.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The autocomplete frame's max height and the markdown video's max width take effect on a view that is already laid out.
@RunWith(RobolectricTestRunner::class)
class MaxSizeFrameLayoutTest {
    @Test
    fun aNewMaximumAppliesToALaidOutFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val high = MaxHeightFrameLayout(activity, null).apply { addView(View(activity), 300, 300) }
        val wide = MaxWidthFrameLayout(activity, null).apply { addView(View(activity), 300, 300) }
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(high, WRAP_CONTENT, WRAP_CONTENT); addView(wide, WRAP_CONTENT, WRAP_CONTENT) })
        // The first idle completes the initial layout at the child's size, so the limits below
        // apply to a view that has already been measured.
        shadowOf(Looper.getMainLooper()).idle()
        high.setMaxHeightPx(120)
        wide.setMaxWidthPx(80)
        shadowOf(Looper.getMainLooper()).idle()
        // Height is capped at 120 and width at 80 pixels, below the 300 the child asks for.
        assertEquals(listOf(120, 80), listOf(high.height, wide.width))
    }
}
