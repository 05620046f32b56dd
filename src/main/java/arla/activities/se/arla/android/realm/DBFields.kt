/*
 * Holds the Realm field names that the queries in this package use, including the parts of the
 * dotted link path.
 */
package arla.activities.se.arla.android.realm

object DBFields {
    const val UUID = "uuid"
    const val MID_DAY_DATE = "midDayDate"
    const val ITEMS = "items"
}
