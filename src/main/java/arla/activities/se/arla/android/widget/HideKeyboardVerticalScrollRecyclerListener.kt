package arla.activities.se.arla.android.widget

import androidx.recyclerview.widget.RecyclerView
import arla.activities.se.arla.android.util.extensions.hideKeyboard

/**
 * This is used on scrollable views so that the user can scroll and hide the keyboard.
 */
class HideKeyboardVerticalScrollRecyclerListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only vertical movement counts. RecyclerView's onScrolled(0, 0) after a layout, and
        // horizontal scrolls, leave the keyboard open.
        if (dy != 0) {
            recyclerView.hideKeyboard()
        }
    }
}
