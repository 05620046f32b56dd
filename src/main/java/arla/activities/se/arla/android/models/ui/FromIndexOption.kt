/*
 * Writes an Int index under FROM_INDEX_OPTION into an Intent extra or a Bundle, using the same key
 * for both.
 */
package arla.activities.se.arla.android.models.ui

import android.content.Intent
import android.os.Bundle

const val FROM_INDEX_OPTION: String = "FromIndex"

object FromIndexOption : RecipeOption<Int> {
    override fun putIntoIntent(
        value: Int,
        intent: Intent
    ) {
        intent.putExtra(FROM_INDEX_OPTION, value)
    }

    override fun putIntoBundle(
        value: Int,
        bundle: Bundle
    ) {
        bundle.putInt(FROM_INDEX_OPTION, value)
    }
}
