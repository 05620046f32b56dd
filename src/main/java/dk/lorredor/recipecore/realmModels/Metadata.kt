/*
 * Realm object storing one sync time, in epoch milliseconds, per primary-key id.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class Metadata : RealmObject {
  @PrimaryKey
  var id: Long = 0
  var syncTimeInEpochMs: Long = 0

  /**
   * Each constant carries a fixed Long code, the same type as id.
   */
  enum class SyncId(val value: Long) { RECIPES(1), FREQUENTLY_UPDATED_DATA(2), FACETS(3) }
}
