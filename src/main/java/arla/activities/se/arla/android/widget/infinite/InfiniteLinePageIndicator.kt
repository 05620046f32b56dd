/*
 * Sizes itself to a row of lines, one per distinct page, and redraws whenever the attached
 * InfiniteViewPager selects a page. The count comes from the wrapped adapter's listSize when it is
 * an InfiniteFragmentStatePagerAdapter, so a repeated list does not show extra lines; otherwise it
 * is the real count.
 */
package arla.activities.se.arla.android.widget.infinite

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** One short line per real page of an [InfiniteViewPager], the current page's opaque. */
class InfiniteLinePageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val lineWidth = 16 * density
    private val gap = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFFFFF.toInt()
    }
    private var viewPager: InfiniteViewPager? = null

    fun setViewPager(viewPager: InfiniteViewPager?) {
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                invalidate()
            }
        })
        // The width depends on the page count, so the view must be measured again.
        requestLayout()
    }

    /** The number of distinct pages: the list size before any repetition. */
    private fun pageCount(): Int {
        val infinite = viewPager?.adapter as? InfinitePagerAdapter ?: return 0
        // A list of 2 repeated to 4 pages gives listSize 2, so 2 lines are drawn, not 4.
        return (infinite.adapter as? InfiniteFragmentStatePagerAdapter)?.listSize ?: infinite.realCount
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // Three pages at density 2 need 3 × 32 + 2 × 8 = 112 px plus padding; the height is only
        // the 4 px stroke plus padding.
        val width = if (count == 0) 0f else count * lineWidth + (count - 1) * gap
        setMeasuredDimension(resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((paint.strokeWidth + paddingTop + paddingBottom).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount()
        if (count == 0) return
        val current = (viewPager?.currentItem ?: 0) % count
        val y = height / 2f
        for (i in 0 until count) {
            paint.alpha = if (i == current) 255 else 100
            val x = paddingLeft + i * (lineWidth + gap)
            canvas.drawLine(x, y, x + lineWidth, y, paint)
        }
    }
}
