/*
 * Tracking parameter whose key comes from a string resource resolved through the given Context,
 * and whose value is a fixed label.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context

sealed class SimpleTrackingParameter(val labelResId: Int, val label: String) : TrackingParameter {
    override fun getKey(context: Context): String = context.getString(labelResId)

    override fun getValue(context: Context): String = label

}
