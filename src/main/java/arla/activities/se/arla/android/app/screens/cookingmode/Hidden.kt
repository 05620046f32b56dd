/*
 * The hidden cancel-timer dialog state is one shared instance with no data.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

object Hidden : CancelTimerDialogState()
