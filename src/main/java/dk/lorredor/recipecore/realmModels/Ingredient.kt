/*
 * Realm object for one ingredient, unique by its primary-key id. rows is not stored; Realm works
 * it out from each IngredientRow's ingredient link.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class Ingredient : RealmObject {
    @PrimaryKey
    var id: String = ""
    var nameSingular: String = ""
    var namePlural: String = ""
    var productId: String? = null
    var isMassNoun: Boolean = false

    // Ingredient rows whose ingredient points at this object
    val rows: RealmResults<IngredientRow> by backlinks(IngredientRow::ingredient)
}
