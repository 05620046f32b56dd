/*
 * Renders the recipe-details navigation destination. It gets the screen's view model through Hilt
 * and reads the back-stack entry's "IsNested" flag to choose which routes to give the view model.
 * It then passes the view model, the nested-scroll connection, the event channel and the flag to
 * RecipeDetailsScaffold.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel

internal class RecipeDetailsEntryContent(
    private val routes: RecipeDetailsRoutes,
    private val controller: NavHostController,
    private val connection: NestedScrollConnection,
    private val channel: Channel<RecipeDetailsViewModel.Event>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val viewModel = hiltViewModel<RecipeDetailsViewModel>()
        // A null arguments bundle or a missing key both count as not nested.
        val isNested = navBackStackEntry.arguments?.getBoolean("IsNested") ?: false

        if (isNested) {
            // When nested, only goBack is swapped so that it pops this controller's back stack,
            // and the other routes stay as given.
            viewModel.setRoutes(routes = routes.copy(goBack = RecipeDetailsPopBackStack(controller)))
        } else {
            viewModel.setRoutes(routes = routes)
        }

        RecipeDetailsScaffold(viewModel, connection, channel, isNested)
    }
}
