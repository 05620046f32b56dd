/*
 * The running button input carries the action that pauses the timer.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

internal class Running(val onPausePressed: () -> Unit) : RightTimerButtonInput()
