/*
 * Exposes Nutrition's nullable carbohydrate value as a mutable property reference.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CarbohydrateProperty : MutablePropertyReference1Impl(Nutrition::class.java, "carbohydrate", "getCarbohydrate()Ljava/lang/Double;", 0) {
    /**
     * The receiver is cast to Nutrition, so any other receiver throws; a null value is accepted
     * and stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Nutrition).carbohydrate = value as Double?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Nutrition).carbohydrate
    }
}
