/*
 * Reads and writes the propertyCategories list of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipePropertyCategoriesField : MutablePropertyReference1Impl(Recipe::class.java, "propertyCategories", "getPropertyCategories()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * Only RealmList is checked at runtime; the element type is erased, and null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).propertyCategories = castElements(value as RealmList<*>)
    }

    /**
     * T is inferred from the type of propertyCategories at the call site, so the unchecked cast
     * needs no element type and adds no runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castElements(list: RealmList<*>): T = list as T

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).propertyCategories
    }
}
