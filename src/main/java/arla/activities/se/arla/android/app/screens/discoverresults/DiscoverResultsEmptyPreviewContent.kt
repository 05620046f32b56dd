/*
 * Draws DiscoverResultsScaffold from a fixed non-loading state built from the given matches, and
 * discards every event. With an empty list, this produces the empty-result panel.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.compose.runtime.Composable

internal class DiscoverResultsEmptyPreviewContent(private val matches: List<DiscoverResultsViewModel.RecipeMatch>) {
    @Composable
    fun content() {
        DiscoverResultsScaffold(
            state = DiscoverResultsViewModel.State(
                isLoading = false,
                recipes = matches
            ),
            eventHandler = this::ignoreEvent
        )
    }

    private fun ignoreEvent(event: DiscoverResultsViewModel.Event) {}
}
