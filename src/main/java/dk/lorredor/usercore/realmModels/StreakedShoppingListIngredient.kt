/*
 * Persists a Realm record linking an ingredient id to a recipe id.
 */
package dk.lorredor.usercore.realmModels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class StreakedShoppingListIngredient : RealmObject {
    /**
     * Primary key, so each ingredient id holds at most one recipe id.
     */
    @PrimaryKey
    public var ingredientId: String = ""
    public var recipeId: String = ""
}
