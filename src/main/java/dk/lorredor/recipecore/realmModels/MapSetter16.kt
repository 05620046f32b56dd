/*
 * Fills the dictionary property under propertyKey from the value captured at construction. The
 * native dictionary is fetched with RealmInterop.k1 and passed to RealmInterop.C, then wrapped by
 * a, and j writes the value's d() using the update policy and the shared cache.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.a
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class MapSetter16(val objectReference: RealmObjectReference<*>, val propertyKey: Long, val value: Any?, val updatePolicy: UpdatePolicy, val cache: MutableMap<*, *>) : (RealmAny) -> Unit {

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    override fun invoke(realmValue: RealmAny) {
        setMapValue(realmValue)
    }
    /**
     * Contains the actual statement that sets a map value on the property referenced by
     * the reference.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    private fun setMapValue(realmValue: RealmAny) {
        // Fetched anew on each call; despite the variable's name, this is the handle that k1
        // returns for the dictionary property.
        val realmAnyList = RealmInterop.k1(objectReference.a(), propertyKey)
        RealmInterop.C(realmAnyList)
        val dictionary = a(
            objectReference.j(),
            objectReference.l(),
            realmAnyList,
            false,
            false,
        )
        // value must be a non-null RealmAny; otherwise the cast throws after C has already been
        // applied to the dictionary.
        dictionary.j((value as RealmAny).d(), updatePolicy, cache as MutableMap<Any?, RealmObjectReference<out BaseRealmObject>>)
    }
}
