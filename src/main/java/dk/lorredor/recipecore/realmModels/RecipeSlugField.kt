/*
 * Reads and writes the slug of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeSlugField : MutablePropertyReference1Impl(Recipe::class.java, "slug", "getSlug()Ljava/lang/String;", 0) {
    /**
     * Null or a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).slug = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).slug
    }
}
