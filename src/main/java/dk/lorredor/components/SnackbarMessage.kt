package dk.lorredor.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Immutable

/**
 * Immutable object containing data for displaying a snackbar.
 */
@Immutable
data class SnackbarMessage(
    val message: String?,
    val actionLabel: String?,
    val duration: SnackbarDuration,
    val action: ((SnackbarResult) -> Unit)?,
)
