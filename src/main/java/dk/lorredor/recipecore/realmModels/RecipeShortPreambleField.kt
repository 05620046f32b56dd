/*
 * Reads and writes the nullable shortPreamble of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeShortPreambleField : MutablePropertyReference1Impl(Recipe::class.java, "shortPreamble", "getShortPreamble()Ljava/lang/String;", 0) {
    /**
     * Null is accepted, and a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).shortPreamble = value as String?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).shortPreamble
    }
}
