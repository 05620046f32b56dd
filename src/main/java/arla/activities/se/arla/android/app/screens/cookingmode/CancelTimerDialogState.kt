/*
 * Sealed base for the dialog states that CancelTimerDialog checks against.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

sealed class CancelTimerDialogState
