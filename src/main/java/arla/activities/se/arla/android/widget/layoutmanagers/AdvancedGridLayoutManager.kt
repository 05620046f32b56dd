/*
 * A grid layout manager whose scrolling and preloading follow a LayoutManagerOptions fixed at
 * construction. When smoothScroll is set, smoothScrollToPosition runs an inner scroller that puts
 * the target at the start and moves at a density-scaled speed. Otherwise the standard behaviour
 * runs. calculateExtraLayoutSpace lays out preloadPx beyond the viewport.
 */
package arla.activities.se.arla.android.widget.layoutmanagers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AdvancedGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    private val options: LayoutManagerOptions
) : GridLayoutManager(context, spanCount, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (options.smoothScroll) {
            // A new scroller is built for each call, so every scroll has its own target.
            val topSnappedSmoothScroller: LinearSmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
            topSnappedSmoothScroller.setTargetPosition(position)
            startSmoothScroll(topSnappedSmoothScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The same preloadPx is used at both ends. With the default of 0, no extra space is laid
        // out.
        extraLayoutSpace[0] = options.preloadPx
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }

    inner class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // This snap applies only to vertical scrolling. Horizontal grids keep the scroller's
            // own horizontal preference.
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // The direction to the target comes from the enclosing grid manager, so the scroller
            // follows its orientation.
            return this@AdvancedGridLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel. At 480 dpi it is 60/480 = 0.125 ms, so 1000 px takes
            // about 125 ms.
            return 60f / displayMetrics.densityDpi
        }
    }
}
