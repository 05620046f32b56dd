/*
 * Seven categories grouping search filters, from properties through occasion.
 */
package arla.activities.se.arla.android.util.search

enum class SearchFilterCategory { PROPERTIES, MAIN_INGREDIENT, RECIPE_TYPE, RECIPE_FOR, MEAL, BAKE, OCCASION }
