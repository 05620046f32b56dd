/*
 * Holds a tip's text and optional category, stored embedded inside a parent Realm object.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

public open class Tip : EmbeddedRealmObject {
    public var text: String = ""

    /**
     * Null means the tip has no category.
     */
    public var category: String? = null
}
