/*
 * Holds optional nutrition values as an embedded Realm object, which exists only inside a parent
 * object.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

class Nutrition : EmbeddedRealmObject {
    /**
     * Each field starts as null, so any value may be absent.
     */
    var energyKcal: Double? = null
    var energyKj: Double? = null
    var protein: Double? = null
    var carbohydrate: Double? = null
    var fat: Double? = null
    var fiber: Double? = null
    var nutritionSpecifiedFor: String? = null
}
