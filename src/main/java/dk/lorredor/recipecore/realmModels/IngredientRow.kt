/*
 * Embedded Realm object: it has no primary key and exists only inside a parent, while ingredient
 * links to a shared Ingredient.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

class IngredientRow : EmbeddedRealmObject {
    var amountPrefix: String = ""
    var prefix: String = ""
    var postfix: String = ""
    var visibleInShoppingList: Boolean = false
    var amountUnit: Amount? = null
    var ingredient: Ingredient? = null
}
