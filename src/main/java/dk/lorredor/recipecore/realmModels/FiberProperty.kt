/*
 * Exposes Nutrition's nullable fiber value as a mutable property reference.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FiberProperty : MutablePropertyReference1Impl(Nutrition::class.java, "fiber", "getFiber()Ljava/lang/Double;", 0) {
    /**
     * A receiver that is not a Nutrition, or a non-Double value, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Nutrition).fiber = value as Double?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Nutrition).fiber
    }
}
