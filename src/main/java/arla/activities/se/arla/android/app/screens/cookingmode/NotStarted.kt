/*
 * The not-started button input carries an enabled flag and a start action.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

internal class NotStarted(val enabled: Boolean, val onStartPressed: () -> Unit) :
    RightTimerButtonInput()
