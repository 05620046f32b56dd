/*
 * Requires implementers to expose a Long identifier that may be null.
 */
package arla.activities.se.arla.android.models.interfaces

interface RealmId {
    fun getId(): Long?
}
