/*
 * Reads and writes the long legacyId of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeLegacyIdField : MutablePropertyReference1Impl(Recipe::class.java, "legacyId", "getLegacyId()J", 0) {
    /**
     * Any Number converts, so Int 7 becomes 7L and Double 7.9 truncates to 7L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).legacyId = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).legacyId
    }
}
