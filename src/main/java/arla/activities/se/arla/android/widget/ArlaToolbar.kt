package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import arla.activities.databinding.ArlaToolbarBinding

/** The screens' toolbar: a fake status bar above a [Toolbar] with a centred title that can fade in and out. */
class ArlaToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ArlaToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val toolbar: Toolbar
        get() = binding.toolbar

    fun setTitleVisible(visible: Boolean, animate: Boolean) {
        val alpha = if (visible) 1f else 0f
        binding.centerSection.animate().cancel()
        if (animate) binding.centerSection.animate().alpha(alpha) else binding.centerSection.alpha = alpha
    }

    fun setFakeStatusBarVisibility(visible: Boolean) {
        binding.statusBar.visibility = if (visible) VISIBLE else GONE
    }
}
