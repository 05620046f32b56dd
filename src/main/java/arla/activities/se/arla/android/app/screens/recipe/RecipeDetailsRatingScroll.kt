/*
 * A suspend action that scrolls the given AnchorScrollState to its "RATING" anchor and ignores the
 * scope argument.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.CoroutineScope

internal class RecipeDetailsRatingScroll(
    private val state: AnchorScrollState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToAnchor("RATING")
    }
}
