/*
 * Declares an empty marker interface; implementing it requires no methods or properties.
 */
package arla.activities.se.arla.android.models.interfaces

interface MealPlanItem
