/*
 * Draws a text view whose leading-margin spans are reset before every draw, so each pass starts
 * them from a clean state.
 */
package arla.activities.se.arla.android.widget.flow

import android.content.Context
import android.graphics.Canvas
import android.text.SpannedString
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import arla.activities.se.arla.android.util.flow.MyLeadingMarginSpan2

class FlowTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        applyLeadingMargins()
        super.onDraw(canvas)
    }

    /**
     * Resets every MyLeadingMarginSpan2 in the text before each draw.
     */
    private fun applyLeadingMargins() {
        val text = text
        // Only SpannedString is checked, so text stored as another Spanned type, such as
        // SpannableString, is drawn without the reset.
        if (text is SpannedString) {
            for (span in text.getSpans(0, text.length, MyLeadingMarginSpan2::class.java)) {
                span.reset()
            }
        }
    }
}
