/*
 * Fills the list property under propertyKey from the value captured at construction. The native
 * list is fetched and passed to RealmInterop.n0, then wrapped by d, and n writes the value's m()
 * starting at index 0 using the shared policy and cache.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.d
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

internal class ListSetter15(val objectReference: RealmObjectReference<*>, val propertyKey: Long, val value: Any?, val updatePolicy: UpdatePolicy, val cache: MutableMap<*, *>) : (RealmAny) -> Any? {

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    override fun invoke(realmValue: RealmAny): Any? {
        return setListValue(realmValue)
    }

    /**
     * Contains the actual statement that sets a list value on the property referenced by
     * the reference.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    private fun setListValue(realmValue: RealmAny): Any? {
        // The list is read fresh on every call, so nothing is kept between invocations.
        val realmAnyList = RealmInterop.r1(objectReference.a(), propertyKey)
        RealmInterop.n0(realmAnyList)
        val list = d(
            objectReference.j(),
            objectReference.l(),
            realmAnyList,
            false,
            false,
        )
        // value must be a non-null RealmAny; otherwise the cast throws after n0 has already run on
        // the list.
        return list.n(0, (value as RealmAny).m(), updatePolicy, cache as MutableMap<Any?, Any?>)
    }
}
