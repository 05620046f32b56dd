/*
 * Declares an empty marker interface with no members to implement.
 */
package arla.activities.se.arla.android.models.interfaces

interface VerticalItem
