/*
 * A composable outlined share button whose click sends a Share event, built with the stored
 * Context, to the event handler.
 */
package arla.activities.se.arla.android.app.screens.recipe

import android.content.Context
import androidx.compose.runtime.Composable
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle

internal class RecipeDetailsShareButton(
    private val eventHandler: (RecipeDetailsViewModel.Event) -> Unit,
    private val context: Context,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawShareButton()
    }

    @Composable
    private fun drawShareButton() {
        IconButton(
            icon = ArlaIcon.share,
            style = IconStyle.Outlined,
            onClick = this::emitShare.let { { it(eventHandler, context) } }
        )
    }

    private fun emitShare(
        eventHandler: (RecipeDetailsViewModel.Event) -> Unit,
        context: Context,
    ) = eventHandler(RecipeDetailsViewModel.Share(context))
}
