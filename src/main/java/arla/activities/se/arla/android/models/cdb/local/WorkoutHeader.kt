/*
 * Mutable workout summary with duration in minutes and calories, both defaulting to zero.
 */
package arla.activities.se.arla.android.models.cdb.local

class WorkoutHeader {
	var durationMinutes = 0
	var calories = 0
}
