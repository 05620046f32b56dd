/*
 * Exposes Nutrition's nullable nutritionSpecifiedFor text as a mutable property reference.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NutritionSpecifiedForProperty : MutablePropertyReference1Impl(Nutrition::class.java, "nutritionSpecifiedFor", "getNutritionSpecifiedFor()Ljava/lang/String;", 0) {
    /**
     * The cast to String? lets null through, so the text can be cleared; a non-String value
     * throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Nutrition).nutritionSpecifiedFor = value as String?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Nutrition).nutritionSpecifiedFor
    }
}
