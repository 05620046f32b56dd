/*
 * Reads and writes the shortName of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeShortNameField : MutablePropertyReference1Impl(Recipe::class.java, "shortName", "getShortName()Ljava/lang/String;", 0) {
    /**
     * Unlike shortPreamble, the cast here requires a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).shortName = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).shortName
    }
}
