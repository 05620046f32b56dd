/*
 * Helpers for recipe display text. One picks the first category whose group id matches an
 * "rdb:"-prefixed meal root id read from resources. One turns a cooking time number into a label.
 * One builds the same "rdb:"-prefixed key from a numeric id.
 */
package arla.activities.se.arla.android.util.recipe

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.Util
import dk.lorredor.recipecore.realmModels.Recipe

// Returns null if the recipe has no category in the meal root group; otherwise the name of the first matching category
fun findRecipeCategoryName(recipe: Recipe, uppercased: Boolean): String? {

    // The prefix matches the form legacyCategoryKey produces, so group ids are compared in
    // prefixed form.
    val recipeRootMealGroupId = "rdb:${Util.getStringRes(R.string.RecipeDbRecipeGroupId_RECIPE_MEAL_ROOT_ID)}"
    val recipeCategoryList = recipe.propertyCategories.filter { it.categoryGroupId == recipeRootMealGroupId }.toList()

    if (recipeCategoryList.isNotEmpty()) {
        val recipeCategoryName = recipeCategoryList.first().name
        return if (uppercased) {
            recipeCategoryName?.uppercase()
        } else {
            recipeCategoryName
        }
    }
    return null
}

fun Int.formatCookingTime(): String? {
    return when {
        // Zero gives no label at all.
        this == 0 -> null
        this > 60 -> Util.getStringRes(R.string.recipecard_moretime_label)
        // Above 60 the fixed label replaces the number, and exactly 60 passes "1" to the one-hour
        // label. Otherwise, e.g. 45, the number is passed as "45", and negative values also land
        // here.
        this == 60 -> Util.getFormattedString(R.string.recipecard_oneHour_label, "1")
        else -> Util.getFormattedString(
            R.string.recipecard_numberIsHour_label,
            this.toString()
        )
    }
}

fun legacyCategoryKey(legacyCategoryId: Long) = "rdb:$legacyCategoryId"
