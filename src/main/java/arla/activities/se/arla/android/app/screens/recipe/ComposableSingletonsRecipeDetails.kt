/*
 * Holds three composable lambdas, each created once through composableLambdaInstance with a fixed
 * key and tracked = false, so callers share the same instances instead of allocating new lambdas.
 * The first renders a snackbar as text. The second hosts snackbars and delegates their drawing to
 * the first.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import dk.lorredor.components.textSnackbar

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsRecipeDetails {

    internal val `lambda-1` = composableLambdaInstance(
        key = 1914132475,
        tracked = false,
        block = @Composable { snackbar: SnackbarData ->
            textSnackbar(snackbar)
        }
    ) as @Composable (SnackbarData) -> Unit

    internal val `lambda-2` = composableLambdaInstance(
        key = 445826920,
        tracked = false,
        block = @Composable { snackbarHostState: SnackbarHostState ->
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = ComposableSingletonsRecipeDetails.`lambda-1`,
            )
        }
    ) as @Composable (SnackbarHostState) -> Unit

    internal val `lambda-3` = composableLambdaInstance(
        key = -152526786,
        tracked = false,
        block = @Composable {
            // The state is fixed and not loading, and the handler is empty, so any events raised
            // here are dropped.
            RecipeDetails(
                state = RecipeDetailsViewModel.State(isLoading = false),
                isRating = false,
                onEvent = {},
            )
        }
    ) as @Composable () -> Unit
}
