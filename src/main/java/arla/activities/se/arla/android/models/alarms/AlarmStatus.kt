/*
 * Whether alarms are unavailable, available, or need a permission first.
 */
package arla.activities.se.arla.android.models.alarms

enum class AlarmStatus { Unavailable, Available, RequiresPermission }
