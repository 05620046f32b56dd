/*
 * A callback that pops the given controller's back stack; RecipeDetailsEntryContent uses it as
 * goBack for nested details.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.navigation.NavHostController

internal class RecipeDetailsPopBackStack(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
