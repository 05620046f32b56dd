/*
 * The visible cancel-timer dialog state carries the action run when the user confirms.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

class Visible(val onYesClicked: () -> Unit) : CancelTimerDialogState()
