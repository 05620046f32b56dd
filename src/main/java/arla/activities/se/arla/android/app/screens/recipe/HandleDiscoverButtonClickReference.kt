/*
 * Forwards each DiscoverButtonState to RecipeDetailsFragment.onDiscoverButtonClick as a function
 * object.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.DiscoverButtonState

internal class HandleDiscoverButtonClickReference(
    private val fragment: RecipeDetailsFragment) : (DiscoverButtonState) -> Unit {
    override fun invoke(p1: DiscoverButtonState) = fragment.onDiscoverButtonClick(p1)
}
