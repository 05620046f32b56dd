/*
 * Passes its Long argument to RecipeDetailsFragment.showMealPlan through a function object.
 */
package arla.activities.se.arla.android.app.screens.recipe

internal class ShowMealPlanReference(
    private val fragment: RecipeDetailsFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) = fragment.showMealPlan(p1)
}
