/*
 * Draws after the items, so the lines lie on top of the list; the row's width comes from the item
 * count, and its start is anchored at the top right or the bottom left. Lists with fewer than two
 * items get no lines.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one short line per item of a horizontal, page-wide list over the list, the current one
 * opaque, in the corner [align] names, [offset] dp in from the edges.
 */
class LinePagerIndicatorDecoration(context: Context, private val align: Align, private val offset: Offset) :
    RecyclerView.ItemDecoration() {
    enum class Align { TopRight, BottomLeft }

    data class Offset(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

    private val density = context.resources.displayMetrics.density
    private val lineWidth = 16 * density
    private val gap = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFFFFF.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count < 2) return
        // Mid-swipe, when no item is fully visible, or with another kind of layout manager,
        // NO_POSITION matches no index and every line is drawn dim.
        val current = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        // Three items at density 2 give 3 × 32 + 2 × 8 = 112 px of row.
        val total = count * lineWidth + (count - 1) * gap
        val startX: Float
        val y: Float
        if (align == Align.TopRight) {
            // Subtracting the row width makes its last line end offset.right dp from the right
            // edge.
            startX = parent.width - offset.right * density - total
            y = offset.top * density
        } else {
            startX = offset.left * density
            y = parent.height - offset.bottom * density
        }
        for (i in 0 until count) {
            // Alpha 100 of 255 draws the other lines at about 40 percent opacity.
            paint.alpha = if (i == current) 255 else 100
            val x = startX + i * (lineWidth + gap)
            c.drawLine(x, y, x + lineWidth, y, paint)
        }
    }
}
