/*
 * Inflates a bar whose inner statusBar view is sized to stand in for the system status bar. In the
 * layout editor, a true boolean at FakeStatusBar styleable index 0 gives it a fixed 20dp height
 * for previews. At runtime, Util.matchStatusBarHeight sizes it instead.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import arla.activities.R
import arla.activities.databinding.FakeStatusBarBinding
import arla.activities.se.arla.android.util.Util

/**
 * Bar used as a substitute for the system status bar.
 */
class FakeStatusBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var binding: FakeStatusBarBinding? = null
    private fun setupView(context: Context, attrs: AttributeSet?, default: Int) {
        binding = FakeStatusBarBinding.inflate(LayoutInflater.from(context), this, true)
        if (isInEditMode) {
            attrs?.let {
                val attributes = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.FakeStatusBar,
                    default,
                    0
                )
                if (attributes.getBoolean(0, false)) {
                    val params: ViewGroup.LayoutParams? = binding?.statusBar?.layoutParams
                    params?.height = Util.dipToPixels(context, 20.0f)
                    // The edited params are assigned back so the view picks up the new height.
                    binding?.statusBar?.layoutParams = params
                }
                attributes.recycle()
            }
        } else {
            Util.matchStatusBarHeight(binding?.statusBar)
        }
    }

    init {
        // Property initializers and init blocks run in source order. The binding = null
        // initializer therefore runs before setupView assigns binding. Moving this block above
        // that field would reset binding to null afterwards.
        setupView(context, attrs, 0)
    }
}
