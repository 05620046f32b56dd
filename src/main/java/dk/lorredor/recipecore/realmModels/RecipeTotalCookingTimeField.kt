/*
 * Reads and writes the Int totalCookingTime of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeTotalCookingTimeField : MutablePropertyReference1Impl(Recipe::class.java, "totalCookingTime", "getTotalCookingTime()I", 0) {
    /**
     * Any Number narrows to Int, so Long 3000000000 wraps to -1294967296 and Double 90.5 becomes
     * 90.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).totalCookingTime = (value as Number).toInt()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).totalCookingTime
    }
}
