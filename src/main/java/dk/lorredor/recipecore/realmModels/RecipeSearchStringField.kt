package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeSearchStringField : MutablePropertyReference1Impl(Recipe::class.java, "searchString", "getSearchString()Ljava/lang/String;", 0) {
    /**
     * A non-null String is required, as searchString is never absent; null and non-Strings fail.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).searchString = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).searchString
    }
}
