/*
 * Callback from KeyboardShownUtil: shown is true when the keyboard appears and false when it
 * hides.
 */
package arla.activities.se.arla.android.util.keyboard

interface KeyboardVisibilityListener {

    fun onKeyboardVisibilityChanged(shown: Boolean)
}
