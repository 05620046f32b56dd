/*
 * Empty interface that declares no members, so implementing it requires nothing.
 */
package arla.activities.se.arla.android.widget.alarm

interface AlarmToolbarClickListener {

}
