/*
 * Holds an image url with its width and height, stored embedded inside a parent Realm object.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.EmbeddedRealmObject

public class Picture : EmbeddedRealmObject {
    public var url: String? = ""

    public var width: Int = 0

    public var height: Int = 0
}
