/*
 * A composable back button whose tap sends the GoBack event to the handler it was built with, and
 * useAltIcon chooses between the two back icons.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle

internal class RecipeDetailsBackButton(
    private val useAltIcon: Boolean,
    private val eventHandler: (RecipeDetailsViewModel.Event) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawBackButton()
    }

    @Composable
    private fun drawBackButton() {
        IconButton(
            icon = if (useAltIcon) ArlaIcon.backAlternate else ArlaIcon.back,
            style = IconStyle.Outlined,
            // The click handler is kept across recompositions as long as the event handler is the same
            onClick = remember(eventHandler) {
                { emitGoBack(eventHandler) }
            },
        )
    }

    /**
     * This passes GoBack as it is, so no new event object is built for each tap.
     */
    private fun emitGoBack(eventHandler: (RecipeDetailsViewModel.Event) -> Unit) =
        eventHandler(RecipeDetailsViewModel.GoBack)
}
