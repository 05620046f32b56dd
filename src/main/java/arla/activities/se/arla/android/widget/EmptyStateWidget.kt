/*
 * Inflates an empty-state layout and styles it from EmptyStateWidget XML attributes. Index 0 sets
 * the content view's background. Index 2 sets one text colour shared by the header, paragraph and
 * link, and indexes 1, 3 and 4 set their texts.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getColorOrThrow
import arla.activities.R
import arla.activities.databinding.EmptyStateWidgetBinding

class EmptyStateWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: EmptyStateWidgetBinding? = null

    init {
        setupView(context, attrs, 0)
    }

    @JvmName("setOuterBackground")
    private fun setOuterBackground(drawable: Drawable?) {
        binding?.content?.background = drawable
    }

    private fun setupView(context: Context, attrs: AttributeSet?, default: Int) {
        binding = EmptyStateWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.EmptyStateWidget, default, 0)
            // getDrawable returns null for an unset attribute, which clears the content
            // background.
            setOuterBackground(attributes.getDrawable(0))
            // getColorOrThrow throws when index 2 is unset, so every XML use of this widget has to
            // give that colour; instances with null attrs skip this block.
            val foregroundColor = attributes.getColorOrThrow(2)
            binding?.paragraph?.setTextColor(foregroundColor)
            binding?.header?.setTextColor(foregroundColor)
            binding?.link?.setTextColor(foregroundColor)
            binding?.paragraph?.text = attributes.getString(3)
            binding?.header?.text = attributes.getString(1)
            binding?.link?.text = attributes.getString(4)
            // Recycling comes only after every value has been read, because a recycled TypedArray
            // must not be read.
            attributes.recycle()
        }
    }
}
