/*
 * The paused button input carries the action that restarts the timer.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

internal class Paused(val onStartPressed: () -> Unit) : RightTimerButtonInput()
