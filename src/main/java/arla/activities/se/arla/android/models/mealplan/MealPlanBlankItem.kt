/*
 * Declares a class with no members, so instances carry only their type.
 */
package arla.activities.se.arla.android.models.mealplan

class MealPlanBlankItem
