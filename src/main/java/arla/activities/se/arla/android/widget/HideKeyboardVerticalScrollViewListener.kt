package arla.activities.se.arla.android.widget

import android.view.View
import androidx.core.widget.NestedScrollView
import arla.activities.se.arla.android.util.extensions.hideKeyboard as hideKeyboardView

/**
 * This is used on scrollable views so that the user can scroll and hide the keyboard.
 */
open class HideKeyboardVerticalScrollViewListener : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scroll events that change only scrollX are ignored.
        if (scrollY != oldScrollY) {
            hideKeyboard(v)
        }
    }

    /**
     * Open so subclasses can change what happens on a vertical scroll.
     */
    open fun hideKeyboard(v: View) {
        v.hideKeyboardView()
    }
}
