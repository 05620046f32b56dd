/*
 * Holds one instruction: an optional heading and text, plus an ordered list of step strings.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/**
 * As an embedded Realm object, it exists only inside a parent object.
 */
class Instruction : EmbeddedRealmObject {
    var heading: String? = null
    var text: String? = null
    var steps: RealmList<String> = realmListOf()
}
