/*
 * Callback contract for meal plan list events, keyed by plan id, day UUID or wrapped item, and
 * extending OnStartDragListener so one listener also handles drag starts.
 */
package arla.activities.se.arla.android.util.mealplan

import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.util.recyclerview.OnStartDragListener

interface MPListener : OnStartDragListener {
    fun onMealPlanClicked(mealPlanId: Long)
    fun onAddNoteClicked(dayUUID: String)
    fun onItemClicked(item: MealPlanWrapperDayItem)
    fun onItemDeleted(item: MealPlanWrapperDayItem)
    fun onRecipeDropped(dayUUID: String, recipeId: Long)
}
