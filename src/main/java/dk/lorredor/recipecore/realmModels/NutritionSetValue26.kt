/*
 * Stores a RealmAny as the target of an object-link property on a Realm object when invoked.
 * setObjectLink extracts a BaseRealmObject and accepts a managed one only if its l() equals the
 * target's; otherwise it throws. An unmanaged object goes through RealmUtilsKt.a with the update
 * policy and map. The reference obtained afterwards, or null, is then written via
 * RealmObjectHelper.F using a JvmMemTrackingAllocator that is released with c().
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmObjectUtilKt
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.RealmUtilsKt
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class NutritionSetValue26(
@JvmField var objectReference: RealmObjectReference<*>,
@JvmField var propertyKey: Long,
@JvmField var updatePolicy: UpdatePolicy,
@JvmField var map: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
	  fun setObjectLink(realmValue: RealmAny) {
	    // If this is null, no check or import runs and the link is set to null.
	    var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
	    objectReference.b()
	    val mediator: Mediator = objectReference.j()
	    // owner serves both as the comparison target for managed objects and, through F(), as the
	    // import destination.
	    val owner: RealmReference = objectReference.l()
	    if (realmObject != null) {
	      val existingReference: RealmObjectReference<*>? = RealmObjectUtilKt.c(realmObject)
	      if (existingReference != null) {
	        // Managed objects must belong to the same realm version
	        if (existingReference.l() != owner) {
	          // The throw precedes the write, leaving the existing link in place.
	          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
	        }
	      } else {
	        // Unmanaged objects are imported first
	        realmObject = RealmUtilsKt.a(mediator, owner.F(), realmObject, updatePolicy, map)
	      }
	    }
	    // Taken after the import so that the returned object's reference, not the original
	    // instance's, is stored.
	    val linkedReference: RealmObjectReference<*>? = if (realmObject != null) RealmObjectUtilKt.c(realmObject) else null
	    val allocator = JvmMemTrackingAllocator()
	    RealmObjectHelper.F(objectReference, propertyKey, allocator.l(linkedReference))
	    // Skipped if F throws.
	    allocator.c()
	  }

	  /**
	   * Forwards directly, letting the instance serve as a (RealmAny) -> Unit.
	   */
	  public override fun invoke(realmValue: RealmAny) {
	    setObjectLink(realmValue)
	  }
}
