/*
 * Bundles the cooking-mode navigation callbacks, each a no-op unless a caller supplies it.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import org.threeten.bp.Duration

class CookingModeRoutes(
    val close: () -> Unit = {},
    val goToRecipe: (Long) -> Unit = {},
    val showTimerDialog: (Duration?) -> Unit = {})
