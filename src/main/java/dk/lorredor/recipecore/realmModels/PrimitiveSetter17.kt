/*
 * Writes one primitive value to the property under propertyKey: invoke unwraps the RealmValue with
 * f and hands the result straight to RealmObjectHelper.F.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

internal class PrimitiveSetter17(val objectReference: RealmObjectReference<*>, val propertyKey: Long) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        setPrimitiveValue(realmValue.f())
    }

    /**
     * Sets the unboxed primitive value on the property referenced by the reference.
     */
    private fun setPrimitiveValue(realmValue: realm_value_t) {
        // No conversion happens here, so the value must already suit the property's type.
        RealmObjectHelper.F(objectReference, propertyKey, realmValue)
    }
}
