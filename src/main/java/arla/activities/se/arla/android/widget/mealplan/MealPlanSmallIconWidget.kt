/*
 * A single selectable meal plan tile that shows either an icon or a text label, never both, and
 * fades its icon container in or out as its chosen flag changes. The layout is inflated during
 * construction, so every setter can act on it at once.
 */
package arla.activities.se.arla.android.widget.mealplan

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import arla.activities.databinding.MealPlanSmallIconWidgetBinding

class MealPlanSmallIconWidget(
    context: Context
) : FrameLayout(
    context
) {

    private var binding: MealPlanSmallIconWidgetBinding? = null

    var mealPlanId: Long = 0
    var index: Int = 0
    var chosen = false
        set(value) {
            field = value

            binding?.iconContainer?.animate()?.alpha(if (value) 1f else 0f)?.setDuration(350)?.start()
        }

    // Initialisation
    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding =
            MealPlanSmallIconWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun isChosen(): Boolean {
        return chosen
    }

    fun setImageResource(@DrawableRes iconDrawableRes: Int) {
        binding?.text?.visibility = GONE
        binding?.icon?.visibility = VISIBLE

        // A resource id of 0 means no resource, so the image is cleared instead of passed to
        // setImageResource.
        if (iconDrawableRes != 0) {
            binding?.icon?.setImageResource(iconDrawableRes)
        } else {
            binding?.icon?.setImageDrawable(null)
        }
    }

    fun setTextResource(@StringRes textStringRes: Int) {
        binding?.text?.visibility = VISIBLE
        binding?.icon?.visibility = GONE

        // As with icons, 0 clears the label instead of looking up a string.
        if (textStringRes != 0) {
            binding?.text?.setText(textStringRes)
        } else {
            binding?.text?.setText(null)
        }
    }

}
