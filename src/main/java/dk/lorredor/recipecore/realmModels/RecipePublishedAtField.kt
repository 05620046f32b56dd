/*
 * Reads and writes publishedAt on a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipePublishedAtField : MutablePropertyReference1Impl(Recipe::class.java, "publishedAt", "getPublishedAt()Ljava/lang/String;", 0) {
    /**
     * Unlike the mark-as-new dates, this cast demands a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).publishedAt = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).publishedAt
    }
}
