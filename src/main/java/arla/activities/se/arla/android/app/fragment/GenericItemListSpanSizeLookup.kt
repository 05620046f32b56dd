/*
 * Gives every grid item one column on wide screens and the full row elsewhere, so a spanCount of 2
 * yields 1 or 2.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.recyclerview.widget.GridLayoutManager

import arla.activities.se.arla.android.util.Util

class GenericItemListSpanSizeLookup(private val manager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (Util.isWideScreen()) 1 else manager.spanCount
    }
}
