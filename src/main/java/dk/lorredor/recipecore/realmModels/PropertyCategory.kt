/*
 * Realm object for one category, unique by id, carrying its group's id and optional name.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class PropertyCategory : RealmObject {
    @PrimaryKey
    var id: String = ""
    var name: String? = null
    var categoryGroupId: String = ""
    var categoryGroupName: String? = null
}
