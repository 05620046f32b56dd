/*
 * Event value holding only a recipe id; IAlarmsRepository.observeAlarms emits it as a flow.
 */
package arla.activities.se.arla.android.app.repositories

data class AlarmCompleted(
    val recipeId: Long,
)
