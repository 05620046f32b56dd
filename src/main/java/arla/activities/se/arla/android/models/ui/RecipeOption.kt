package arla.activities.se.arla.android.models.ui

import android.content.Intent
import android.os.Bundle

/**
 * A typed key for extra values in `Fragment`s or `Intent`s to render or navigate to
 * recipes.
 */
internal interface RecipeOption<Value> {
    /**
     * Writes the value under this option's key into the intent.
     */
    fun putIntoIntent(value: Value, intent: Intent)
    /**
     * Writes the value under this option's key into the bundle.
     */
    fun putIntoBundle(value: Value, bundle: Bundle)
}
