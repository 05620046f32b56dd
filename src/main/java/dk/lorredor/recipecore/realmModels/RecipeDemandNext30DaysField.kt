/*
 * Reads and writes demandNext30Days on a Recipe passed as an untyped receiver.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeDemandNext30DaysField : MutablePropertyReference1Impl(Recipe::class.java, "demandNext30Days", "getDemandNext30Days()Ljava/lang/Double;", 0) {
    /**
     * Only a Double or null passes here, so an Int such as 30 fails rather than converting.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).demandNext30Days = value as Double?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).demandNext30Days
    }
}
