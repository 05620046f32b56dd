/*
 * Writes one link property of an object from a RealmAny. The held object is first checked against
 * the owner's realm reference or imported, and then its reference, or null when there is no
 * object, is stored under propertyKey. The owner, key, policy and cache are fixed at construction,
 * so one instance serves one property.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.a
import io.realm.kotlin.internal.c
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * cache is passed, cast but otherwise unchanged, to each import call, so all calls on one instance
 * share the same map.
 */
internal class LinkSetter14(val objectReference: RealmObjectReference<*>, val propertyKey: Long, val updatePolicy: UpdatePolicy, val cache: MutableMap<*, *>) : (RealmAny) -> Unit {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    override fun invoke(realmValue: RealmAny) {
        setLinkValue(realmValue)
    }

    /**
     * Sets a link to the object held by the value, importing it first when it is unmanaged.
     * A managed object must belong to the same realm reference as the owner.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    private fun setLinkValue(realmValue: RealmAny) {
        var obj: BaseRealmObject? = realmValue.g(BaseRealmObject::class)
        objectReference.b()
        val mediator = objectReference.j()
        val realmReference = objectReference.l()
        if (obj != null) {
            val existing = c(obj)
            if (existing != null) {
                // A mismatch throws before anything is written, so the owner keeps its previous
                // link.
                if (existing.l() != realmReference) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it.",
                    )
                }
            } else {
                obj = a(
                    mediator,
                    realmReference.F(),
                    obj,
                    updatePolicy,
                    cache as MutableMap<Any, RealmObjectReference<out BaseRealmObject>>,
                )
            }
        }
        // This is read after the import, so an imported object gives its new reference and not the
        // null that was found above.
        val value = if (obj != null) c(obj) else null
        // Each call creates its own allocator, and c is called on it only after F has run.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.F(objectReference, propertyKey, allocator.l(value))
        allocator.c()
    }
}
