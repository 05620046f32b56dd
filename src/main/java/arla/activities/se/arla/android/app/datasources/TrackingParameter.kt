/*
 * Supplies one analytics parameter's key and value, resolved through a Context.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context

interface TrackingParameter {
    fun getKey(context: Context): String
    fun getValue(context: Context): String
}
