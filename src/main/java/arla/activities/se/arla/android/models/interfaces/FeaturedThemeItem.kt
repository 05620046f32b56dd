/*
 * Declares an empty marker interface with no members, usable only as a type tag.
 */
package arla.activities.se.arla.android.models.interfaces

interface FeaturedThemeItem
