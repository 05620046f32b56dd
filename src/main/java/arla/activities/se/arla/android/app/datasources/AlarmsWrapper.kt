/*
 * Implementation of IAlarmConverter that declares no members of its own.
 */
package arla.activities.se.arla.android.app.datasources

class AlarmsWrapper : IAlarmConverter
