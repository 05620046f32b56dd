/*
 * Exposes the view model's receive as a suspend function value, passing each event through
 * unchanged.
 */
package arla.activities.se.arla.android.app.screens.recipe

internal class ForwardUserProfileReference(private val viewModel: RecipeDetailsViewModel) :
    suspend (RecipeDetailsViewModel.Event) -> Unit {
    override suspend fun invoke(event: RecipeDetailsViewModel.Event) =
        viewModel.receive(event)
}
