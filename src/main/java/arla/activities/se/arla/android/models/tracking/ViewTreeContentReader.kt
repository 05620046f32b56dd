/*
 * On every global layout and scroll change of the wrapped ViewGroup, searches its tree depth first
 * for the first vertically scrollable ViewGroup and reports how far the visible bottom edge has
 * reached through the content. RecyclerViews use their own scroll range, extent and offset; other
 * containers use their height, scrollY and a measured content height. When no scrollable view is
 * found, the content counts as fully shown and 1 is reported.
 */
package arla.activities.se.arla.android.models.tracking

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import arla.activities.se.arla.android.app.datasources.ITracker
import kotlin.math.max

/**
 * React to layout changes and find scrollable view inside viewGroup hierarchy.
 * Finds first (LazyLayoutManager, Scroll view).
 *
 * Examples of viewTree:  ( Old hybrid app content )
 * - parallax (nestedScrollView)  -> content (Linear Layout)
 * - parallax (nestedScrollView)  -> RecycleView (LinearLayoutManager)
 * - parallax (nestedScrollView)  -> recycleView (scrolling handled by [parent nestedScrollView])
 *
 */
class ViewTreeContentReader(val view: ViewGroup, tracker: ITracker) : ContentReadTracker(tracker),
    ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    fun contentHeight(viewGroup: ViewGroup): Int {
        return when (viewGroup) {
            is ScrollView, is NestedScrollView -> {
                // Scroll containers wrap one child, so that child's height is the content height;
                // with no child it is 0.
                viewGroup.children.firstOrNull()?.height ?: 0
            }
            is RecyclerView -> {
                viewGroup.computeVerticalScrollRange()
            }
            else -> {
                // For other groups the content height is the lowest child bottom edge plus that
                // child's bottom margin; with no children it is 0.
                val maxRb = viewGroup.children.fold(0) { acc, child ->
                    val bottom = child.bottom
                    val bottomMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    max(acc, bottom + bottomMargin)
                }
                maxRb
            }
        }
    }

    fun findScrollableView(view: View): ViewGroup? {
        return when (view) {
            !is ViewGroup -> null
            else -> {
                if (isScrollable(view)) {
                    view
                } else {
                    // Pre-order search: the first child subtree that yields a match wins, and the
                    // elvis skips recursion into later children.
                    view.children.fold(null) { acc: ViewGroup?, child: View ->
                        acc ?: findScrollableView(child)
                    }
                }
            }
        }
    }

    fun scrollPercent(viewGroup: ViewGroup): Float {
        var contentHeight: Int
        var parentHeight: Int
        var position: Int
        if (viewGroup is RecyclerView) {
            contentHeight = viewGroup.computeVerticalScrollRange()
            parentHeight = viewGroup.computeVerticalScrollExtent()
            position = viewGroup.computeVerticalScrollOffset()
        } else {
            contentHeight = this.contentHeight(viewGroup)
            parentHeight = viewGroup.height
            position = viewGroup.scrollY
        }
        // Avoids division by zero before layout has measured anything.
        if (contentHeight == 0 || parentHeight == 0) {
            return 0f
        }
        // Fraction of content seen down to the viewport bottom, e.g. height 800, scrollY 400 and
        // content 2000 give 0.6; at the very bottom it reaches 1.
        return 1f * (parentHeight + position) / contentHeight
    }

    fun isScrollable(viewGroup: ViewGroup): Boolean {
        // Either direction counts, so a view already scrolled to its end is still found.
        return viewGroup.canScrollVertically(1) || viewGroup.canScrollVertically(-1)
    }

    private fun reportPercent(scrollPercent: Float) {
        onScrollPercent(scrollPercent)
    }


    override fun onGlobalLayout() {
        val viewGroup = findScrollableView(view)

        this.reportPercent(viewGroup?.let { this.scrollPercent(it) } ?: 1f)
    }

    override fun onScrollChanged() {
        val viewGroup = findScrollableView(view)

        this.reportPercent(viewGroup?.let { this.scrollPercent(it) } ?: 1f)
    }
}
