/*
 * Holds a width and height, both zero by default, compared by value.
 */
package arla.activities.se.arla.android.util

data class SpacingItem(val width: Int = 0, val height: Int = 0) {}
