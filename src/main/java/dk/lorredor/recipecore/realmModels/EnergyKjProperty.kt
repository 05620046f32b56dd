/*
 * Exposes Nutrition's nullable energyKj value as a mutable property reference.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EnergyKjProperty : MutablePropertyReference1Impl(Nutrition::class.java, "energyKj", "getEnergyKj()Ljava/lang/Double;", 0) {
    /**
     * The cast to Double? lets null through, so the value can be cleared; any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Nutrition).energyKj = value as Double?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Nutrition).energyKj
    }
}
