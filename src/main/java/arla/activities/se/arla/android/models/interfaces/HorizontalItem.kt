/*
 * Declares a memberless interface that implementers carry purely as a type tag.
 */
package arla.activities.se.arla.android.models.interfaces

interface HorizontalItem
