/*
 * A linear counterpart of the grid manager, driven by LayoutManagerOptions. With smoothScroll
 * enabled, smoothScrollToPosition starts an inner scroller that snaps the target item to the start
 * at a fixed density-based pace. Otherwise it defers to the superclass. calculateExtraLayoutSpace
 * keeps preloadPx laid out before and after the visible items.
 */
package arla.activities.se.arla.android.widget.layoutmanagers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AdvancedLinearLayoutManager(
    context: Context?,
    orientation: Int,
    private val options: LayoutManagerOptions
) : LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (options.smoothScroll) {
            // A fresh scroller is created for every request, with its own target position.
            val topSnappedSmoothScroller: LinearSmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
            topSnappedSmoothScroller.setTargetPosition(position)
            startSmoothScroll(topSnappedSmoothScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Both slots receive preloadPx. A value of 0 adds no preloading.
        extraLayoutSpace[0] = options.preloadPx
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }

    inner class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // Only vertical snapping is changed, so a horizontal list keeps the default snap.
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // The scroll direction is delegated to the outer manager, which knows the orientation.
            return this@AdvancedLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. For example, at 320 dpi it is 0.1875 ms, so
            // 800 px takes about 150 ms.
            return 60f / displayMetrics.densityDpi
        }
    }
}
