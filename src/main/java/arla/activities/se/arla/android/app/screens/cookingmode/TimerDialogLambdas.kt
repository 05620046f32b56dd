/*
 * Holds snackbar composables as fixed lambdas, the same pair as CookingModeLambdas. The object is
 * public but its members are internal, and the host lambda always renders snackbars through
 * textSnackbar.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import dk.lorredor.components.textSnackbar

@Suppress("unused")
object TimerDialogLambdas {

  internal val snackbarLambda: @Composable (SnackbarData) -> Unit = {
    textSnackbar(snackbarData = it)
  }

  internal val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(hostState = it, snackbar = snackbarLambda)
  }
}
