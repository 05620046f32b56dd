/*
 * Shows a recipe as a full-image card with a category tag, rating stars and total cooking time.
 * create inflates the layout and can zero the container's margins once, so that choice holds for
 * the holder's whole life. bindRecipe refills the content on each bind. Taps on the container go
 * to the inherited clickListener with the current adapter position, and release clears the image.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.databinding.FullImageItemBinding
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.rating.RecipeRating
import arla.activities.se.arla.android.widget.rating.ShowRatingView

import dk.lorredor.recipecore.realmModels.Recipe

class FullImageItemViewHolder private constructor(private val binding: FullImageItemBinding) : ArlaRecyclerViewHolder(binding.root) {
    public override fun release() {
        Images.clear(binding.image)
    }

    /**
     * Acts only when asked; otherwise the margins from the layout stay. Assigning layoutParams
     * back makes the container pick up the changed margins, and params that are not
     * MarginLayoutParams are left untouched.
     */
    private fun setOuterMarginRemoved(removeOuterMargin: Boolean) {
        if (removeOuterMargin) {
            val layoutParams = binding.container.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = 0
                layoutParams.topMargin = 0
                layoutParams.rightMargin = 0
                layoutParams.bottomMargin = 0
                binding.container.layoutParams = layoutParams
            }
        }
    }

    /**
     * showTag defaults to true, and passing false hides the tag even when the recipe has a
     * category. A null recipe leaves the card unchanged.
     */
    fun bindRecipe(recipe: Recipe?, showTag: Boolean = true) {
        if (recipe == null) return
        binding.container.setOnClickListener { v: View? ->
            val listener: RecyclerViewClickListener? = clickListener
            listener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }
        // Clips the picture to the view's outline, so it follows the shape of its background.
        binding.image.clipToOutline = true
        Images.load(recipe.picture?.url, binding.image, Images.Type.RDB)
        binding.flowLayout.setRecipe(recipe)
        if (showTag) {
            val category = findRecipeCategoryName(recipe, true)
            if (category != null) {
                binding.tagView.setText(category)
                binding.tagView.visibility = View.VISIBLE
            } else {
                binding.tagView.visibility = View.GONE
            }
        } else {
            binding.tagView.visibility = View.GONE
        }
        // Both the primary and secondary rating types are set to stars only before the rating
        // itself is passed in.
        binding.ratingView.setTypes(ShowRatingView.Type.ONLY_STARS, ShowRatingView.Type.NONE)
        binding.ratingView.setSecondaryTypes(ShowRatingView.Type.ONLY_STARS, ShowRatingView.Type.NONE)
        binding.ratingView.setRatingExternal(RecipeRating(recipe.rating, recipe.ratingCount))
        val totalCookingTime = recipe.totalCookingTime.formatCookingTime()
        // A null formatted time hides titleText, which carries the cooking time in this card.
        if (totalCookingTime == null) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = totalCookingTime
        }
    }

    companion object {
        fun create(parent: ViewGroup, removeOuterMargin: Boolean = false): FullImageItemViewHolder {
            val binding = FullImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = FullImageItemViewHolder(binding)
            holder.setOuterMarginRemoved(removeOuterMargin)
            return holder
        }
    }
}
