/*
 * Names the cooking-mode navigation destinations, and the timer dialog's path carries a
 * "{Duration}" argument.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import org.threeten.bp.Duration

internal sealed class CookingModeRoute(val route: String) {
  data object CookingMode : CookingModeRoute("cooking-mode")
  data object TimerDialog : CookingModeRoute("timer-dialog/{Duration}") {
    /**
     * The argument is filled with whole seconds, and a null duration becomes 0. For example, 90 s
     * gives "timer-dialog/90".
     */
    fun routeFor(duration: Duration?): String {
      return "timer-dialog/${duration?.seconds ?: 0L}"
    }
  }
}
