/*
 * Keeps the snackbar composables as fixed lambda values. The host lambda passes the same
 * snackbarLambda to every SnackbarHost, so every snackbar is drawn through textSnackbar.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import dk.lorredor.components.textSnackbar

/**
 * @suppress
 */
internal object CookingModeLambdas {
  val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    textSnackbar(data)
  }

  val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(hostState = it, snackbar = snackbarLambda)
  }
}
