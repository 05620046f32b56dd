/*
 * Reads and writes the nullable String markAsNewStartDate of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeMarkAsNewStartDateField : MutablePropertyReference1Impl(Recipe::class.java, "markAsNewStartDate", "getMarkAsNewStartDate()Ljava/lang/String;", 0) {
    /**
     * A null value is stored as is, and any non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).markAsNewStartDate = value as String?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).markAsNewStartDate
    }
}
