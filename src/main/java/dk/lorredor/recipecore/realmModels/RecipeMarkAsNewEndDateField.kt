/*
 * Reads and writes markAsNewEndDate of a Recipe, a String that may be null.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeMarkAsNewEndDateField : MutablePropertyReference1Impl(Recipe::class.java, "markAsNewEndDate", "getMarkAsNewEndDate()Ljava/lang/String;", 0) {
    /**
     * Null passes the String? cast, while a non-String value fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).markAsNewEndDate = value as String?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).markAsNewEndDate
    }
}
