package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

/**
 * Child views still get their own touches; only touches on the bare toolbar pass through.
 */
class ClickThroughToolbar(context: Context, attrs: AttributeSet?): Toolbar(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Never consume touches, so they pass through to the views beneath the toolbar
        return false
    }
}
