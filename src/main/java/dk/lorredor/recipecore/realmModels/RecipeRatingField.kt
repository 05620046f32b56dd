/*
 * Reads and writes the Double rating of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeRatingField : MutablePropertyReference1Impl(Recipe::class.java, "rating", "getRating()D", 0) {
    /**
     * Any Number converts, so an Int 4 is stored as 4.0.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).rating = (value as Number).toDouble()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).rating
    }
}
