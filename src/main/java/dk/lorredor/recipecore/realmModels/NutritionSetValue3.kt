/*
 * Performs a list operation at index 0 of a list-typed property of a Realm object, using the
 * RealmAny stored in the value field, and returns its result. The list pointer comes from
 * RealmInterop.r1 and passes through RealmInterop.n0. RealmListInternalKt.d wraps it for the n
 * call with index 0, value's m() result, the update policy and the map.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmListInternalKt
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class NutritionSetValue3(
@JvmField var objectReference: RealmObjectReference<*>,
@JvmField var propertyKey: Long,
@JvmField var value: Any,
@JvmField var updatePolicy: UpdatePolicy,
@JvmField var map: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Any?> {
	  /**
	   * Returns the result of n as Any?, unlike the Unit-returning map setters.
	   */
	  public override fun invoke(realmValue: RealmAny): Any? {
	    val listPointer = RealmInterop.r1(objectReference.a(), propertyKey)
	    RealmInterop.n0(listPointer)
	    // The index never varies from 0, and value must be a RealmAny or the cast throws.
	    return RealmListInternalKt.d(objectReference.j(), objectReference.l(), listPointer, false, false)
	        .n(0, (value as RealmAny).m(), updatePolicy, map)
	  }
}
