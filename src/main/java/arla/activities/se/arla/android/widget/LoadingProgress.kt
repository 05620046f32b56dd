/*
 * A frame layout that inflates a progress indicator with a text label, applies optional XML
 * attributes for label text, label visibility and bar color, and lets callers switch the loading
 * state. Every setter acts through the nullable binding, which the constructor assigns before any
 * attribute is applied.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import arla.activities.R
import arla.activities.databinding.LoadingProgressBinding

class LoadingProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: LoadingProgressBinding? = null

    init {
        initViews(context, attrs)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        binding = LoadingProgressBinding.inflate(LayoutInflater.from(context), this, true)

        // Without attributes no setter runs here, so text, visibility and color keep whatever the
        // inflated layout defines.
        if (attrs != null) {
            val styledAttributes: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LoadingProgress)
            // Styleable indices: 2 = text, 1 = text visibility, 0 = bar color
            setText(styledAttributes.getString(2))
            // A missing attribute defaults to false, so the label is hidden unless the XML turns
            // it on.
            setTextVisible(styledAttributes.getBoolean(1, false))
            setBarColor(
                styledAttributes.getColor(
                    0,
                    ContextCompat.getColor(context, 2131099750)
                )
            )
            // All attribute values must be read before this call, because the typed array cannot
            // be used once it is recycled.
            styledAttributes.recycle()
        }
    }

    /**
     * Showing makes the whole view visible before starting the indicator, while hiding stops the
     * indicator first and then removes the view from layout with GONE.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            visibility = VISIBLE
            binding?.apply {
                progressIndicator.show()
            }
        } else {
            binding?.apply {
                progressIndicator.hide()
            }
            visibility = GONE
        }
    }

    fun setTextVisible(visible: Boolean) {
        binding?.apply {
            progressText.visibility = if (visible) VISIBLE else GONE
        }
    }

    fun setBarColor(@ColorInt barColorInt: Int) {
        binding?.apply {
            progressIndicator.setIndicatorColor(barColorInt)
        }
    }

    fun setText(text: String?) {
        binding?.apply {
            progressText.text = text
        }
    }

    fun setText(@StringRes textRes: Int) {
        binding?.apply {
            progressText.setText(textRes)
        }
    }
}
