/*
 * Realm-stored record keyed by a string id, holding a current count and a target count.
 */
package dk.lorredor.usercore.realmModels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class UserControllableState : RealmObject {

    @PrimaryKey
    var id: String = ""

    var currentNumberOfTimesShown: Int = 0

    /**
     * Defaults to one, while the current count starts at zero.
     */
    var targetNumberOfTimesShown: Int = 1
}
