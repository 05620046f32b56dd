/*
 * Gives true only when nutritionSpecifiedFor is non-null and non-empty; null and empty both give
 * false.
 */
package arla.activities.se.arla.android.models.ui

import dk.lorredor.recipecore.realmModels.Nutrition

internal val Nutrition.isSpecifiedPer: Boolean
    get() = nutritionSpecifiedFor.orEmpty().isNotEmpty()
