/*
 * Collects snackbar fields through setters and turns them into an immutable SnackbarMessage with
 * build(). Setters may be called in any order, and each one overwrites its field. Any field never
 * set stays null, except duration, which starts as Short.
 */
package dk.lorredor.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

/**
 * Builder class for ease of displaying multiple different snackbars.
 */
class SnackbarBuilder {
    private var message: String? = null
    private var actionLabel: String? = null
    private var action: ((SnackbarResult) -> Unit)? = null
    private var duration: SnackbarDuration = SnackbarDuration.Short

    /**
     * Copies the current field values, so later setter calls leave messages that were already
     * built unchanged.
     */
    fun build(): SnackbarMessage =
        SnackbarMessage(
            message = message,
            actionLabel = actionLabel,
            duration = duration,
            action = action,
        )

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setActionLabel(actionLabel: String?) {
        this.actionLabel = actionLabel
    }

    fun setDuration(duration: SnackbarDuration) {
        this.duration = duration
    }

    fun setAction(action: (SnackbarResult) -> Unit) {
        this.action = action
    }
}
