/*
 * Realm embedded object grouping ingredient rows under an optional title, stored within its owning
 * parent.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class IngredientGroup : EmbeddedRealmObject {
    var title: String? = null
    /**
     * Starts as an empty list, never null, so rows can be appended directly.
     */
    var ingredientRows: RealmList<IngredientRow> = realmListOf()
}
