/*
 * Declares an empty interface with no members, so implementing it adds only a type.
 */
package arla.activities.se.arla.android.models.interfaces

interface GenericListItem
