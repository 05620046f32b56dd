/*
 * Inflates a dotted empty-state layout into this FrameLayout and fills its text from the
 * EmptyStateDottedWidget XML attribute at styleable index 0.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import arla.activities.R
import arla.activities.databinding.EmptyStateDottedWidgetBinding

class EmptyStateDottedWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var binding: EmptyStateDottedWidgetBinding? = null

    init {
        setupView(context, attrs, 0)
    }

    private fun setupView(context: Context, attrs: AttributeSet?, default: Int) {
        binding = EmptyStateDottedWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        // With no XML attributes, as when the view is built in code, the text keeps the layout's
        // value. When the attribute is missing, getString returns null.
        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.EmptyStateDottedWidget, default, 0)
            binding?.emptyText?.text = attributes.getString(0)
            attributes.recycle()
        }
    }
}
