/*
 * Draws an inline marker before a title: either a favourite icon or a "new" text label, never
 * both. updateVisibility chooses which child shows, and setImageLayout, setTagTextSize and
 * setSpaceMargin size it against the parent line, as FlowLayout does. Label margins are set in a
 * posted task because they depend on the label's measured height after its new text size.
 */
package arla.activities.se.arla.android.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Px

import arla.activities.databinding.MarkerViewBinding

import kotlin.math.floor

class MarkerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: MarkerViewBinding? = null

    companion object {
        /**
         * Centres the label vertically in the line using its unconstrained measured height. For
         * example, a 40px line with a 30px label leaves 10px, giving a 4px top margin and a 5px
         * bottom margin.
         */
        private fun adjustViewMargins(markerView: MarkerView, lineHeight: Int) {
            markerView.binding?.mapMarkerLabel?.let { textView ->
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val leftoverVerticalSpace = lineHeight - textView.measuredHeight

                // If the label is as tall as the line or taller, its existing margins are left
                // unchanged.
                if (leftoverVerticalSpace > 0) {
                    val topMargin = (leftoverVerticalSpace * 0.43).toInt()
                    val bottomMargin = (leftoverVerticalSpace * 0.56).toInt()

                    val layoutParams = textView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = topMargin
                        layoutParams.bottomMargin = bottomMargin

                        textView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = MarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The icon shows only for favourites; the label shows only when the icon is gone and isNew is
     * true; the marker itself is GONE when neither child is visible.
     */
    fun updateVisibility(isFavorite: Boolean, isNew: Boolean) {
        if (isFavorite) {
            binding?.mapMarkerIcon?.visibility = View.VISIBLE
        } else {
            binding?.mapMarkerIcon?.visibility = View.GONE
        }

        // The icon takes priority, so isFavorite and isNew both being true still hides the label.
        if (binding?.mapMarkerIcon != null && binding?.mapMarkerIcon?.visibility == View.GONE) {
            if (isNew) {
                binding?.mapMarkerLabel?.visibility = View.VISIBLE
            } else {
                binding?.mapMarkerLabel?.visibility = View.GONE
            }
        } else {
            binding?.mapMarkerLabel?.visibility = View.GONE
        }

        visibility = if (binding?.mapMarkerIcon == null || binding?.mapMarkerIcon?.visibility != View.VISIBLE) {
            if (binding?.mapMarkerLabel == null || binding?.mapMarkerLabel?.visibility != View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            View.VISIBLE
        }
    }

    /**
     * The margins use 44% and 55% of the leftover space, rounded down, so up to a pixel or two of
     * the line can go unused.
     */
    fun setImageLayout(imageHeightPx: Int, leftoverImageSpace: Int) {
        var layoutParams = binding?.mapMarkerIcon?.layoutParams
        layoutParams?.height = imageHeightPx
        // Margins apply only when the icon sits in a parent whose params support them; the height
        // is set either way.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = floor((leftoverImageSpace * 0.44)).toInt()
            layoutParams.bottomMargin = floor((leftoverImageSpace * 0.55)).toInt()
        }
        binding?.mapMarkerIcon?.layoutParams = layoutParams
    }

    fun setTagTextSize(textSizePx: Int, parentLineHeight: Int) {
        binding?.mapMarkerLabel?.setTextSizePx(textSizePx)
        // Margin adjustment is deferred to a posted task so that it runs after the new text size
        // is applied. Inside the lambda, this is the MarkerView.
        binding?.mapMarkerLabel?.post { adjustViewMargins(this, parentLineHeight) }
    }

    /**
     * Applies the same right margin to both the label and the icon, so the gap before the text
     * stays the same whichever one is visible.
     */
    fun setSpaceMargin(@Px spaceMargin: Int) {
        val tagViewParams = binding?.mapMarkerLabel?.layoutParams
        if (tagViewParams is ViewGroup.MarginLayoutParams) {
            tagViewParams.rightMargin = spaceMargin
            binding?.mapMarkerLabel?.layoutParams = tagViewParams
        }

        val imageLayoutParams = binding?.mapMarkerIcon?.layoutParams
        if (imageLayoutParams is ViewGroup.MarginLayoutParams) {
            imageLayoutParams.rightMargin = spaceMargin
            binding?.mapMarkerIcon?.layoutParams = imageLayoutParams
        }
    }
}
