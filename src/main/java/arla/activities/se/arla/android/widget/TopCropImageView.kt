/*
 * Scales the drawable uniformly until it covers the padded view box, then crops the overflow on
 * the bottom or right. The matrix has a scale but no translation, so the image stays anchored
 * top-left. The scale is recomputed on each setFrame, before the superclass applies the new
 * bounds.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Layout previews skip the matrix work.
        if (isInEditMode) return super.setFrame(l, t, r, b)

        val matrix = imageMatrix
        val scale: Float
        val viewWidth = r - l - paddingLeft - paddingRight
        val viewHeight = b - t - paddingTop - paddingBottom
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawableHeight = drawable?.intrinsicHeight ?: 0
        // Comparing cross products avoids division. For example, a 200x100 image in a 100x100 view
        // gives 20000 > 10000, so the scale is 100/100 = 1 and the extra width is cropped.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = viewHeight.toFloat() / drawableHeight.toFloat()
        } else {
            scale = viewWidth.toFloat() / drawableWidth.toFloat()
        }
        matrix.setScale(scale, scale)
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }
}
