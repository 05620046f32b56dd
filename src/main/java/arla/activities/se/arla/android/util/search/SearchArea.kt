/*
 * Three places a search can run from: main, meal plan, quick search.
 */
package arla.activities.se.arla.android.util.search

enum class SearchArea { MAIN_SEARCH, MEAL_PLAN_SEARCH, QUICK_SEARCH }
