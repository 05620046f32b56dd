/*
 * Puts the RealmAny stored in the value field into a map-typed property of a Realm object.
 * putMapEntry gets the map pointer from RealmInterop.k1 and passes it to RealmInterop.C. It then
 * calls j on the RealmMapInternalKt.a wrapper with value's d() result, the update policy and the
 * map.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmMapInternalKt
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class NutritionSetValue24(
@JvmField var objectReference: RealmObjectReference<*>,
@JvmField var propertyKey: Long,
@JvmField var value: Any,
@JvmField var updatePolicy: UpdatePolicy,
@JvmField var map: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
	  fun putMapEntry(realmValue: RealmAny) {
	    val mapPointer = RealmInterop.k1(objectReference.a(), propertyKey)
	    RealmInterop.C(mapPointer)
	    // The cast to RealmAny is checked only here; a non-RealmAny value throws
	    // ClassCastException.
	    RealmMapInternalKt.a(objectReference.j(), objectReference.l(), mapPointer, false, false).j((value as RealmAny).d(), updatePolicy, map)
	  }

	  /**
	   * The write uses only fields set at construction.
	   */
	  public override fun invoke(realmValue: RealmAny) {
	    putMapEntry(realmValue)
	  }
}
