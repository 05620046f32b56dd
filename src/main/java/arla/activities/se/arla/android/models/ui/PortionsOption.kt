/*
 * Writes a portion count as an Int under PORTIONS_OPTION into either an Intent extra or a Bundle,
 * using one key for both.
 */
package arla.activities.se.arla.android.models.ui

import android.content.Intent
import android.os.Bundle

const val PORTIONS_OPTION : String = "Portions"

object PortionsOption : RecipeOption<Int> {
    override fun putIntoIntent(
        value: Int,
        intent: Intent
    ) {
        intent.putExtra(PORTIONS_OPTION, value)
    }

    override fun putIntoBundle(
        value: Int,
        bundle: Bundle
    ) {
        bundle.putInt(PORTIONS_OPTION, value)
    }
}
