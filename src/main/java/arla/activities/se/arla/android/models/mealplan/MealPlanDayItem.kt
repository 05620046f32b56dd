/*
 * Stores a meal-plan entry in Realm, with text and a count, linked to its day through a numeric
 * dayId.
 */
package arla.activities.se.arla.android.models.mealplan

import arla.activities.se.arla.android.realm.DBKotlin

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MealPlanDayItem : RealmModel {

    @PrimaryKey
    var uuid: String = ""
    /**
     * -1 means no day is assigned yet, and isValid reports false for it.
     */
    var dayId: Long = -1
    var text: String = ""
    var count: Int = 0

    val isNotValid: Boolean
        get() = !isValid

    // Managed by Realm and assigned to a day
    val isValid: Boolean
        get() = DBKotlin.isManaged(this) && dayId != -1L
}
