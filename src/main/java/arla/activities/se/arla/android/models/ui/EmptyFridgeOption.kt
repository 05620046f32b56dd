/*
 * Writes a Boolean flag under EMPTY_FRIDGE_OPTION into either an Intent extra or a Bundle, so
 * readers of both containers use one key.
 */
package arla.activities.se.arla.android.models.ui

import android.content.Intent
import android.os.Bundle

const val EMPTY_FRIDGE_OPTION: String = "EmptyFridge"

object EmptyFridgeOption : RecipeOption<Boolean> {
    override fun putIntoIntent(
        value: Boolean,
        intent: Intent
    ) {
        intent.putExtra(EMPTY_FRIDGE_OPTION, value)
    }

    override fun putIntoBundle(
        value: Boolean,
        bundle: Bundle
    ) {
        bundle.putBoolean(EMPTY_FRIDGE_OPTION, value)
    }
}
