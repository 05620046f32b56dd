/*
 * Empty interface; it declares no members for implementers to provide.
 */
package arla.activities.se.arla.android.app.datasources

interface IAlarmConverter {

}
