/*
 * Reads and writes the ingredientGroups list of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeIngredientGroupsField : MutablePropertyReference1Impl(Recipe::class.java, "ingredientGroups", "getIngredientGroups()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * The cast checks that the value is a RealmList but not that its elements are IngredientGroup,
     * and null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).ingredientGroups = value as RealmList<IngredientGroup>
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).ingredientGroups
    }
}
