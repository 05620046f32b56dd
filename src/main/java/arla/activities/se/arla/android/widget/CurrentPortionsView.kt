/*
 * Shows a portion count beside an icon, both inflated in init. setRecipe derives the count and a
 * scalable or fixed color from a recipe. updatePortions shows any count and records it.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import arla.activities.R
import arla.activities.databinding.CurrentPortionsViewBinding
import arla.activities.se.arla.android.util.extensions.setImageTintColorRes
import dk.lorredor.recipecore.realmModels.Recipe

class CurrentPortionsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Set once in init, so it is non-null for every later call.
     */
    private var binding: CurrentPortionsViewBinding? = null
    init {
        // Inflate layout
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context?) {
        binding = CurrentPortionsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var currentPortions = 0
        private set

    /**
     * The count is not bounds-checked, so zero or negative values are shown as they are.
     */
    fun updatePortions(portions: Int) {
        currentPortions = portions
        binding?.titleText?.text = portions.toString()
    }

    /**
     * A null recipe leaves the previous icon, count and colors unchanged. A recipe with no amount
     * shows one fixed portion.
     */
    fun setRecipe(recipe: Recipe?) {
        if (recipe != null) {
            binding?.icon?.setImageResource(R.drawable.ic_kale)
            // toInt drops any fraction, so 2.7 shows 2. A missing amount or value shows 1.
            updatePortions(recipe.amount?.value?.toInt() ?: 1)
            // A null isScalable counts as not scalable and takes the teal branch.
            if (recipe.amount?.isScalable == true) {
                binding?.titleText?.setTextColor(ContextCompat.getColor(context, R.color.raspberry))
                binding?.icon?.run {
                    setImageTintColorRes(R.color.raspberry)
                }
            } else {
                binding?.titleText?.setTextColor(ContextCompat.getColor(context, R.color.mineralTeal))
                binding?.icon?.run {
                    setImageTintColorRes(R.color.mineralTeal)
                }
            }
        }
    }
}
