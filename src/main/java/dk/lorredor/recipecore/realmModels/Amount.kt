/*
 * Stores a numeric quantity with an optional unit and text, embedded inside an owning Realm
 * object.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

public class Amount : EmbeddedRealmObject {
    public var value: Double = 0.0
    public var amountInformation: String? = null
    public var isScalable: Boolean = false
    public var unit: AmountUnit? = null
}
