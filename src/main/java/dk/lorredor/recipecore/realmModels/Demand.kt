/*
 * Embedded Realm value with one optional number, stored inside its parent object rather than on
 * its own.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

public open class Demand : EmbeddedRealmObject {
    public var next30Days: Double? = null
}
