/*
 * Wraps a write of a RealmAny into a Recipe property as a function, and invoke forwards to
 * writeRealmValue. That method takes a target from g(BaseRealmObject::class). It keeps the target
 * when c(target) is non-null and matches reference.l(), and otherwise replaces it with the result
 * of a(...). It then passes allocator.l(c(target)) to RealmObjectHelper.F through a fresh
 * JvmMemTrackingAllocator, and policy and map are used only in the a(...) call.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.a
import io.realm.kotlin.internal.c
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RecipeSetValueAction10(
    var reference: RealmObjectReference<Recipe>,
    var propertyKey: Long,
    var policy: UpdatePolicy,
    var map: Map<Any, Any?>
) : Function1<RealmAny, Unit> {
    fun writeRealmValue(realmValue: RealmAny) {
        val reference = this.reference
        val propertyKey = this.propertyKey
        var target = realmValue.g(BaseRealmObject::class)
        val policy = this.policy
        val map = this.map
        reference.b()
        val mediator: Mediator = reference.j()
        val reference1 = reference.l()
        val reference2: io.realm.kotlin.internal.RealmObjectReference<out BaseRealmObject>? = null
        target = if (target != null) {
            val reference = c(target)
            if (reference != null) {
                // A target that already has a reference must report the same l() as the Recipe's
                // own reference, or require throws IllegalArgumentException with this message.
                require(reference.l() == reference1) { "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit." }
                target
            } else a(
                // object has no reference yet, so it is copied in first
                mediator,
                reference1.F(),
                target,
                policy,
                map
            )
        } else null
        // A null target falls back to reference2, which is always null, so allocator.l receives
        // null.
        val reference3 = if (target != null) c(target) else reference2
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.F(reference, propertyKey, allocator.l(reference3))
        // c() runs only after F returns normally.
        allocator.c()
    }

    override fun invoke(p1: RealmAny) {
        val value = p1
        writeRealmValue(value)
    }
}
