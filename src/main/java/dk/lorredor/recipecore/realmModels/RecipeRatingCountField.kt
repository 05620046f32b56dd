/*
 * Reads and writes the long ratingCount of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeRatingCountField : MutablePropertyReference1Impl(Recipe::class.java, "ratingCount", "getRatingCount()J", 0) {
    /**
     * Any Number is converted, so Int 12 stores 12L and Double 3.6 truncates to 3L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).ratingCount = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).ratingCount
    }
}
