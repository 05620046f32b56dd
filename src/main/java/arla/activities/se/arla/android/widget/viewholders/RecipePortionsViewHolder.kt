/*
 * Shows a recipe row with image, category tag, star rating and a portions control that steps
 * servings up or down. Each step is written to the shopping list. The three click listeners are
 * set once in init and read recipeId and the portions view at tap time, so they follow whatever
 * bind last set. bind also reads the stored shopping list entry, so the control starts at the
 * saved servings. Primary and secondary taps go to the inherited clickListener with the adapter
 * position and a ClickType.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.RecipePortionItemBinding
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.realm.DBKotlin
import arla.activities.se.arla.android.util.Constants
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.setImageTintColorRes
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import arla.activities.se.arla.android.widget.rating.RecipeRating
import arla.activities.se.arla.android.widget.rating.ShowRatingView
import dk.lorredor.recipecore.realmModels.Recipe

class RecipePortionsViewHolder(
    private val binding: RecipePortionItemBinding
) : ArlaRecyclerViewHolder(binding.root) {

    /**
     * Id used by the step handlers when saving servings. bind sets it back to 0 before checking
     * for null, so a null bind never keeps the previous recipe's id.
     */
    private var recipeId: Long = 0L

    init {
        binding.imageFour.setOnClickListener { view ->
            onSecondaryClick(this, view)
        }
        binding.frameOne.setOnClickListener { view ->
            onDecrementClick(this, view)
        }
        binding.frameTwo.setOnClickListener { view ->
            onIncrementClick(this, view)
        }
    }

    /**
     * Only the recipe image is cleared; the other views are overwritten on the next non-null bind.
     */
    override fun release() {
        Images.clearImage(binding.imageThree)
    }

    fun bind(recipe: Recipe?) {
        recipeId = 0L
        if (recipe != null) {
            recipeId = recipe.legacyId
            // The row tap listener is set only for a non-null recipe, unlike the three set in
            // init.
            itemView.setOnClickListener { view ->
                onPrimaryClick(this, view)
            }
            Images.loadImage(
                recipe.picture?.url,
                binding.imageThree,
                Images.Type.RDB
            )
            binding.flow.setRecipe(recipe)
            val tagName: String? = findRecipeCategoryName(recipe, true)
            if (tagName != null) {
                binding.tagView.text = tagName
                binding.tagView.visibility = View.VISIBLE
            } else {
                binding.tagView.visibility = View.GONE
            }
            binding.ratingView.setTypes(
                ShowRatingView.Type.ONLY_STARS,
                ShowRatingView.Type.NONE
            )
            binding.ratingView.setSecondaryTypes(
                ShowRatingView.Type.ONLY_STARS,
                ShowRatingView.Type.NONE
            )
            binding.ratingView.setRatingExternal(
                RecipeRating(
                    recipe.rating,
                    recipe.ratingCount
                )
            )
            val unitName = recipe.amount?.unit?.namePlural
            binding.label.text = Util.capitalizeFirst(unitName, true)


            // A null amount counts as not scalable. Disabled frames do not deliver clicks, so the
            // step handlers cannot run, and the icons get the other tint colour.
            if (recipe.amount?.isScalable == true) {
                binding.imageOne.setImageTintColorRes(R.color.gray_text)
                binding.imageTwo.setImageTintColorRes(R.color.gray_text)

                binding.frameOne.isEnabled = true
                binding.frameTwo.isEnabled = true
            } else {
                binding.imageOne.setImageTintColorRes(R.color.gray_e5e5e5)
                binding.imageTwo.setImageTintColorRes(R.color.gray_e5e5e5)

                binding.frameOne.isEnabled = false
                binding.frameTwo.isEnabled = false
            }

            binding.portions.setRecipe(recipe)
            val shoppingListRecipe = DB.getInstance()
                .getShoppingListRecipe(recipe.legacyId)
            // The stored quantity is shown only when DBKotlin.isManaged accepts the entry, cut to
            // an Int by toInt. Otherwise the portions view keeps what setRecipe gave it.
            if (DBKotlin.isManaged(shoppingListRecipe)) {
                binding.portions.updatePortions(
                    shoppingListRecipe.quantity.toInt()
                )
            }
        }
    }

    companion object {
        private fun onSecondaryClick(
            recipePortionsViewHolder: RecipePortionsViewHolder,
            view: View
        ) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION if the tap lands while the
            // adapter is changing; it is passed on unchecked.
            recipePortionsViewHolder.clickListener?.onItemClick(
                recipePortionsViewHolder.bindingAdapterPosition,
                ClickType.SECONDARY
            )
        }

        private fun onDecrementClick(
            recipePortionsViewHolder: RecipePortionsViewHolder,
            view: View
        ) {
            // The starting value is what the portions view shows, not the database value, so it
            // reflects bind or an earlier tap.
            val servings =
                recipePortionsViewHolder.binding.portions.currentPortions

            // Clamped so the result is never below Constants.getPrimarySpacing(). At that floor a tap
            // writes the same value back.
            var newPortations = servings - Constants.getSecondarySpacing()
            // For example, with a step of 2 and a floor of 1, 5 goes to 3 and 3 goes to 1. From 2
            // it would go to 0, which is raised to 1.
            if (newPortations < Constants.getPrimarySpacing()) {
                newPortations = Constants.getPrimarySpacing()
            }

            if (newPortations >= Constants.getPrimarySpacing()) {
                ShoppingListUtils.getInstance()
                    .updateRecipeServings(
                        recipePortionsViewHolder.recipeId,
                        newPortations
                    )
                recipePortionsViewHolder.binding.portions.updatePortions(
                    newPortations
                )
            }
        }

        private fun onIncrementClick(
            recipePortionsViewHolder: RecipePortionsViewHolder,
            view: View
        ) {
            val servings =
                recipePortionsViewHolder.binding.portions.currentPortions
            // Adds one Constants.getSecondarySpacing() step to what the view shows now, then saves that
            // value to the shopping list and shows it.
            val newPortations = servings + Constants.getSecondarySpacing()

            // No upper bound is applied here, so repeated taps keep raising the count.
            ShoppingListUtils.getInstance()
                .updateRecipeServings(
                    recipePortionsViewHolder.recipeId,
                    newPortations
                )

            recipePortionsViewHolder.binding.portions.updatePortions(
                newPortations
            )
        }

        private fun onPrimaryClick(
            recipePortionsViewHolder: RecipePortionsViewHolder,
            view: View
        ) {
            recipePortionsViewHolder.clickListener?.onItemClick(
                recipePortionsViewHolder.bindingAdapterPosition,
                ClickType.PRIMARY
            )
        }

        fun create(
            parent: ViewGroup
        ): RecipePortionsViewHolder {
            val binding = RecipePortionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecipePortionsViewHolder(binding)
        }
    }
}
