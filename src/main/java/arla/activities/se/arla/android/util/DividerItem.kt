/*
 * Declares an empty class that has no members or behaviour.
 */
package arla.activities.se.arla.android.util

class DividerItem
