/*
 * Holds a list of simple empty-fridge ingredients; equality compares the lists.
 */
package arla.activities.se.arla.android.models.empty_fridge

data class EmptyFridgeIngredientGroup(val ingredients: List<EmptyFridgeIngredientSimple>)
