/*
 * Reads and writes the id of a Recipe, the same property that RecipePrimaryKeyField reaches.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeIdField : MutablePropertyReference1Impl(Recipe::class.java, "id", "getId()Ljava/lang/String;", 0) {
    /**
     * Null or a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).id = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).id
    }
}
