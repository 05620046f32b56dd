/*
 * A frame layout that caps its measured width: when a positive pixel limit is set, onMeasure
 * replaces the parent's width spec with an AT_MOST spec of that limit.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Px

class MaxWidthFrameLayout(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    /**
     * Zero or negative values, including this default of -1, leave the parent's spec unchanged.
     */
    private var maxWidth: Int = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (maxWidth > 0) MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST) else widthMeasureSpec,
            heightMeasureSpec
        )
    }

    fun setMaxWidthPx(@Px maxWidthPx: Int) {
        maxWidth = maxWidthPx
        requestLayout()
    }
}
