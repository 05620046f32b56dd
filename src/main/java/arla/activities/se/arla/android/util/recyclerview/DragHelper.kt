/*
 * Makes a view inside a list row act as a drag handle: pressing it passes that row's view holder
 * to a start-drag listener.
 */
package arla.activities.se.arla.android.util.recyclerview

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object DragHelper {

    fun attachDragHandle(viewHolder: RecyclerView.ViewHolder,
                         dragHandleView: View,
                         dragListener: OnStartDragListener?) {
        dragHandleView.setOnTouchListener { view, event ->
            onDragHandleTouch(dragListener, viewHolder, view, event)
        }
    }

    private fun onDragHandleTouch(listener: OnStartDragListener?,
                                  viewHolder: RecyclerView.ViewHolder,
                                  view: View,
                                  event: MotionEvent): Boolean {
        // Only the initial press starts a drag; move and up events do nothing.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.onStartDrag(viewHolder)
        }
        // Returning true consumes every touch on the handle, even with a null listener, so the
        // handle view's own click handling never runs.
        return true
    }
}
