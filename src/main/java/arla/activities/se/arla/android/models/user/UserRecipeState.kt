/*
 * Realm-stored record of one user's progress on a recipe, keyed by id: the chosen portion count
 * (null when unset), the ids of checked ingredients and steps, and the last edit time.
 */
package arla.activities.se.arla.android.models.user

import arla.activities.se.arla.android.models.interfaces.RealmId

import io.realm.RealmModel
import io.realm.RealmSet
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class UserRecipeState(
    @PrimaryKey private var id: Long = 0,
    var numberOfPortions: Int? = null,
    val checkedIngredients: RealmSet<Long> = RealmSet(),
    val checkedSteps: RealmSet<Long> = RealmSet(),
    var lastEdit: Date = Date()
) : RealmModel, RealmId {

    override fun getId(): Long = id
}
