/*
 * Reads and writes the tips list of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeTipsField : MutablePropertyReference1Impl(Recipe::class.java, "tips", "getTips()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * Because of erasure the Tip elements go unchecked, and a null value fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).tips = value as RealmList<Tip>
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).tips
    }
}
