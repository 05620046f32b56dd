/*
 * Exposes RecipeDetailsFragment.showLogin as a function object that takes no arguments.
 */
package arla.activities.se.arla.android.app.screens.recipe

internal class ShowLoginReference(
    private val fragment: RecipeDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.showLogin()
}
