/*
 * Reads a column width once when constructed, then on every measure resets its own grid layout
 * manager's span count to the number of whole columns that fit.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A grid whose span count is as many columns of android:columnWidth (default 120dp) as fit its width. */
class AutoFitGridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val columnWidth: Int
    private val gridManager = GridLayoutManager(context, 1)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth))
        columnWidth = a.getDimensionPixelSize(0, (120 * resources.displayMetrics.density).toInt())
        a.recycle()
        layoutManager = gridManager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Integer division floors: 350 px over 120 px columns gives 2 spans, and a width below one
        // column gives 0, which is raised to 1.
        gridManager.spanCount = maxOf(1, measuredWidth / columnWidth)
    }
}
