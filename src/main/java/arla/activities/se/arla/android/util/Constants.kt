/*
 * Returns the primary and secondary spacing values read from integer resources.
 */
package arla.activities.se.arla.android.util

import arla.activities.se.arla.android.R

object Constants {
    fun getPrimarySpacing(): Int {
        return Util.getIntegerRes(R.integer.primarySpacingDp)
    }
    fun getSecondarySpacing(): Int {
        return Util.getIntegerRes(R.integer.secondarySpacingDp)
    }
}
