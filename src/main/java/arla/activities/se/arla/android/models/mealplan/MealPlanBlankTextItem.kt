/*
 * Holds a day UUID with display text that defaults to empty.
 */
package arla.activities.se.arla.android.models.mealplan

data class MealPlanBlankTextItem(
    var dayUUID: String,
    var text: String = ""
)
