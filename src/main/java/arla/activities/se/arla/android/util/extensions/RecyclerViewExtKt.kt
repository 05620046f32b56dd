/*
 * Reports changes of the first visible item in a RecyclerView as page changes, using a scroll
 * listener that keeps the last reported position in a captured variable.
 */
package arla.activities.se.arla.android.util.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setOnPageChangedListener(listener: (oldPosition: Int, newPosition: Int) -> Unit) {
    // The cast throws when the layout manager is not a LinearLayoutManager or is unset. It is done
    // once, so a manager swapped in later is not seen.
    val linearLayoutManager = layoutManager as LinearLayoutManager
    // With -1 as the start value, the first report after the first scroll passes -1 as the old
    // position.
    var lastPosition = -1

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val newPosition = linearLayoutManager.findFirstVisibleItemPosition()
            // Scroll events that keep the same first item, or that have no valid position yet, are
            // ignored.
            if (newPosition != RecyclerView.NO_POSITION &&
                    newPosition != lastPosition) {
                listener(lastPosition, newPosition)
                lastPosition = newPosition
            }
        }
    })
}
