/*
 * Gives get and set access to the amount of a Recipe, casting each untyped receiver to Recipe
 * first.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeAmountField : MutablePropertyReference1Impl(Recipe::class.java, "amount", "getAmount()Ldk/lorredor/recipecore/realmModels/Amount;", 0) {
    /**
     * Null passes the cast to Amount?, while a value of another type fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).amount = value as Amount?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).amount
    }
}
