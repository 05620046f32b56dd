package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Passes the shared snackbar lambda, so SnackbarHost receives the same reference on every
 * recomposition.
 */
object DiscoverResultsSnackbarHostLambda {
    /**
     * Composable lambda that renders a SnackbarHost for the discover results screen.
     *
     * The composable accepts a SnackbarHostState and displays snackbars using the screen's custom snackbar UI.
     */
    val renderSnackbarHost: @Composable (SnackbarHostState) -> Unit =
        { hostState ->
            SnackbarHost(
                hostState = hostState,
                snackbar = DiscoverResultsSnackbarLambda.renderSnackbar,
            )
        }
}
