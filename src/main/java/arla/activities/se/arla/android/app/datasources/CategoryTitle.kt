/*
 * Tracking parameter whose key and value are both string resources, resolved with the Context that
 * is passed into each call.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import androidx.annotation.StringRes
import arla.activities.se.arla.android.R

class CategoryTitle(@StringRes private val titleRes: Int): TrackingParameter {
    /**
     * Uses the same cooking-mode key resource as CookingModeToggle.
     */
    override fun getKey(context: Context): String = context.getString(R.string.tracking_parameter_key_cookingmode)

    override fun getValue(context: Context): String = context.getString(titleRes)
}
