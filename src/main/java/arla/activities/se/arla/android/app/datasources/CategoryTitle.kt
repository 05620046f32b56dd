package arla.activities.se.arla.android.app.datasources

import android.content.Context
import androidx.annotation.StringRes

/**
 * The tracking value is the string resolved from titleRes, looked up with the caller's Context.
 */
class CategoryTitle(@StringRes private val titleRes: Int): TrackingParameter {
    override fun resolveTitle(context: Context): String = context.getString(R.string.tracking_parameter_key_cookingmode)

    override fun resolveValue(context: Context): String = context.getString(titleRes)
}
