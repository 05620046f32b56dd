/*
 * Passes its Long argument to RecipeDetailsFragment.showCookingMode through a function object.
 */
package arla.activities.se.arla.android.app.screens.recipe

internal class ShowCookingModeReference(
    private val fragment: RecipeDetailsFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) = fragment.showCookingMode(p1)
}
