package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import dk.lorredor.components.textSnackbar

/**
 * Held as an object property, so every caller passes the same lambda instance to SnackbarHost.
 */
object DiscoverResultsSnackbarLambda {
    /**
     * Renders a snackbar configured for the discover results screen.
     *
     * Displays the supplied snackbar data when invoked in composition.
     */
    val renderSnackbar: @Composable (SnackbarData) -> Unit =
        { snackbarData ->
            textSnackbar(snackbarData)
        }
}
