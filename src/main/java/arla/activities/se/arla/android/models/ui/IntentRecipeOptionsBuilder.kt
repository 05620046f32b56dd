/*
 * Puts each recipe option into the intent, which must be assigned before any applyOption call.
 */
package arla.activities.se.arla.android.models.ui

import android.content.Intent

/**
 * Collects recipe options into an `Intent`.
 */
internal class IntentRecipeOptionsBuilder : RecipeOptionsBuilder {
    lateinit var intent: Intent

    override fun <T : Any> applyOption(option: RecipeOption<T>, value: T) {
        option.putIntoIntent(value, intent)
    }
}
