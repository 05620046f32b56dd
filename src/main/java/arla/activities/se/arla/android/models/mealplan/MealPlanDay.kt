/*
 * Stores one meal-plan day in Realm, keyed by a UUID string primary key, with an optional date and
 * an optional list of day items.
 */
package arla.activities.se.arla.android.models.mealplan

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class MealPlanDay : RealmModel {

    @PrimaryKey
    var uuid: String = ""
    var midDayDate: Date? = null
    var items: RealmList<MealPlanDayItem>? = null
}
