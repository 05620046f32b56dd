/*
 * Hands the f() result of a RealmValue to RealmObjectHelper.F for the stored object reference and
 * property key, with invoke converting and setPrimitiveValue writing.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

public class NutritionSetValue5(
@JvmField var objectReference: RealmObjectReference<*>,
@JvmField var propertyKey: Long) : Function1<RealmValue, Unit> {
	  /**
	   * No update policy or map is passed; the realm_value_t alone is written.
	   */
	  fun setPrimitiveValue(realmValue: realm_value_t) {
	    RealmObjectHelper.F(objectReference, propertyKey, realmValue)
	  }

	  public override fun invoke(realmValue: RealmValue) {
	    setPrimitiveValue(realmValue.f())
	  }
}
