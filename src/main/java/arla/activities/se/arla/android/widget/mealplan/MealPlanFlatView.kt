/*
 * Shows one weekly-menu entry. When the weekly menu info toggle is on, it fills an icon and the
 * menu name; when it is off, it hides that container. In both cases it looks up the recipe in the
 * injected recipeDB and loads the recipe's picture into arrowIcon. loadImage lets a caller clear
 * that same view.
 */
package arla.activities.se.arla.android.widget.mealplan

import android.content.Context
import android.view.LayoutInflater
import arla.activities.databinding.MealPlanFlatViewBinding
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MealPlanFlatView : Hilt_MealPlanFlatView {

    @Inject
    lateinit var recipeDB: RecipeDB
    /**
     * Set by init and nullable, so every access goes through ?. and becomes a no-op if the binding
     * is missing.
     */
    private var binding: MealPlanFlatViewBinding? = null

    constructor(context: Context) : super(context)

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = MealPlanFlatViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadImage() {
        Images.clear(binding?.arrowIcon)
    }

    fun setData(advancedWeeklyMenu: WeeklyMenus.AdvancedWeeklyMenu) {
        if (FeatureToggles.isWeeklyMenuInfoEnabled()) {
            binding?.viewContainer?.visibility = VISIBLE
            // An iconRes of 0 means no icon, so the image is cleared instead of being passed 0 as
            // a resource id.
            if (advancedWeeklyMenu.iconRes != 0) binding?.addIcon?.setImageResource(advancedWeeklyMenu.iconRes) else binding?.addIcon?.setImageDrawable(
                null
            )
            binding?.recipeTitleText?.text = advancedWeeklyMenu.menu.name
        } else {
            binding?.viewContainer?.visibility = GONE
        }
        // This runs whatever the toggle says; if no recipe matches, whatever picture arrowIcon
        // already had is left in place.
        val recipe = recipeDB.getRecipeByLegacyId(advancedWeeklyMenu.recipeId)
        if (recipe != null) {
            val pictureUrl = recipe.picture?.url
            Images.load(pictureUrl, binding?.arrowIcon, Images.Type.RDB)
        }
    }
}
