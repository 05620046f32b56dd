package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeTagsField : MutablePropertyReference1Impl(Recipe::class.java, "tags", "getTags()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * Tags hold RecipeTag elements; elements are not checked, and null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).tags = value as RealmList<RecipeTag>
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).tags
    }
}
