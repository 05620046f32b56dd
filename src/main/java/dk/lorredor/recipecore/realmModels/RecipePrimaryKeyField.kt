/*
 * Reads and writes the id of a Recipe, the same property that RecipeIdField reaches.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipePrimaryKeyField : MutablePropertyReference1Impl(Recipe::class.java, "id", "getId()Ljava/lang/String;", 0) {
    /**
     * A non-null String is required.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).id = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).id
    }
}
