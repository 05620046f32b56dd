/*
 * Reads and writes the nutrition object of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeNutritionField : MutablePropertyReference1Impl(Recipe::class.java, "nutrition", "getNutrition()Ldk/lorredor/recipecore/realmModels/Nutrition;", 0) {
    /**
     * Null passes the cast to Nutrition?, and any other type fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).nutrition = value as Nutrition?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).nutrition
    }
}
