package arla.activities.se.arla.android.widget

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import arla.activities.se.arla.android.util.extensions.hideKeyboard

/**
 * This is used on scrollable views so that the user can scroll and hide the keyboard.
 *
 * It's a bit hacky, but you need to set both listeners
 */
class HideKeyboardOnTouchScrollListener(scrollView: NestedScrollView?, val callback: Callback) {

    /**
     * We need to keep track of when the user is touching the screen.
     * There will be a MotionUp when the user has lifted their finger after a scroll,
     * we only want to hide the keyboard **during** a scroll (during a MotionMove).
     */
    var touching: Boolean = false

    /**
     * Every event other than ACTION_UP counts as touching. Returning false leaves the event to the
     * scroll view, so it still scrolls.
     */
    val touchListener = View.OnTouchListener { _, event ->
        touching = event.action != MotionEvent.ACTION_UP
        false
    }
    val scrollListener =
        NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY != oldScrollY && touching) {
                v.hideKeyboard()
                callback.onScrolled()
            }
        }

    /**
     * With a null scroll view nothing is attached, and onScrolled never fires.
     */
    init {
        scrollView?.setOnTouchListener(touchListener)
        scrollView?.setOnScrollChangeListener(scrollListener)
    }

    interface Callback {
        fun onScrolled()
    }
}
