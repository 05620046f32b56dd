/*
 * Reads and writes createdAt on a Recipe through untyped receiver and value arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeCreatedAtField : MutablePropertyReference1Impl(Recipe::class.java, "createdAt", "getCreatedAt()Ljava/lang/String;", 0) {
    /**
     * The value must be a non-null String, or the cast fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).createdAt = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).createdAt
    }
}
