/*
 * Wraps the empty-fridge teaser layout in a FrameLayout. The binding is inflated and attached to
 * this view during construction, so setButtonClickListener can hand a click listener to the
 * layout's action view at any time afterwards.
 */
package arla.activities.se.arla.android.widget.empty_fridge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import arla.activities.databinding.EmptyFridgeTeaserViewBinding

class EmptyFridgeTeaserView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: EmptyFridgeTeaserViewBinding? = null

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = EmptyFridgeTeaserViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setButtonClickListener(clickListener: View.OnClickListener) {
        binding?.action?.setOnClickListener(clickListener)
    }
}
