/*
 * Builds the localized title of a how-to step by formatting the step number into the
 * recipe_details_how_to_step_title string.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import arla.activities.se.arla.android.R

internal data object RecipeDetailsHowToStepTitle : @Composable (Int) -> String {
    @Composable
    override fun invoke(step: Int): String {
        return stringResource(id = R.string.recipe_details_how_to_step_title, step)
    }
}
