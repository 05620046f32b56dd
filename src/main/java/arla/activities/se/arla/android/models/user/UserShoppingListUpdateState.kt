/*
 * Realm-stored pair of flags, keyed by id, recording whether recipes were updated for the buy-self
 * and for the delivery shopping list; both start false.
 */
package arla.activities.se.arla.android.models.user

import arla.activities.se.arla.android.models.interfaces.RealmId

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserShoppingListUpdateState(
    @PrimaryKey private var id: Long = 0,
    var hasUpdatedRecipesForBuySelf: Boolean = false,
    var hasUpdatedRecipesForDelivery: Boolean = false
) : RealmModel, RealmId {

    override fun getId(): Long = this.id
}
