/*
 * Wraps a property write as a function: invoke converts its RealmValue with f(), and
 * writeRealmValue hands the result, with the held reference and property key, to
 * RealmObjectHelper.F.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

/**
 * The fields are var and are read on every call.
 */
class RecipeSetValueAction1(
    var reference: RealmObjectReference<Recipe>,
    var propertyKey: Long
) : Function1<RealmValue, Unit> {
    fun writeRealmValue(realmValue: realm_value_t) {
        val reference = this.reference
        val propertyKey = this.propertyKey
        val value = realmValue
        RealmObjectHelper.F(reference, propertyKey, value)
    }

    override fun invoke(p1: RealmValue) {
        val value = p1
        writeRealmValue(value.f())
    }
}
