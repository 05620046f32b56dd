/*
 * A suspend action that scrolls the AnchorScrollState to the anchor keyed by section.name. The
 * scope argument goes unused.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.CoroutineScope

internal class RecipeDetailsScrollToSection(
    private val state: AnchorScrollState,
    private val section: Section,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToAnchor(section.name)
    }
}
