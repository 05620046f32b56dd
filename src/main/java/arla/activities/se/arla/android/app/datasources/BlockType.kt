package arla.activities.se.arla.android.app.datasources

import android.content.Context
import arla.activities.se.arla.android.R

/** Where on the screen a tracked action was taken, sent as an event parameter. */
enum class BlockType : TrackingParameter {
    RECIPE_PAGE, RECIPE_DISCOVER;

    override fun getKey(context: Context): String = context.getString(R.string.tracking_parameter_key_block_type)
    override fun getValue(context: Context): String = name.lowercase()
}
