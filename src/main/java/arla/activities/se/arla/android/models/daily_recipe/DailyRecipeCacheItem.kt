/*
 * Realm-stored cached recipe id and name, with a validity timestamp defaulting to zero.
 */
package arla.activities.se.arla.android.models.daily_recipe

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DailyRecipeCacheItem(
	var recipeId: Long? = null,
	var recipeName: String? = null,
	var validToTimestamp: Long = 0L
) : RealmModel {
	/**
	 * A constant primary key means at most one row of this type can exist.
	 */
	@PrimaryKey private var cacheSlot = 1L
}
