/*
 * Holds a recipe as a Realm object keyed by the string id, along with its nested objects and
 * lists. Getter-only properties derive a typed UID from id and a "new" flag from the optional
 * start and end timestamps.
 */
package dk.lorredor.recipecore.realmModels

import dk.lorredor.recipecore.models.UID
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class Recipe : RealmObject {
    @PrimaryKey
    var id: String = ""
    var legacyId: Long = 0
    var shortName: String = ""
    var shortPreamble: String? = null
    var amount: Amount? = null
    var publishedAt: String = ""
    var createdAt: String = ""
    var slug: String = ""
    var totalCookingTime: Int = 0
    var markAsNewStartDate: String? = null
    var markAsNewEndDate: String? = null
    var nutrition: Nutrition? = null
    var picture: Picture? = null
    var propertyCategories: RealmList<PropertyCategory> = realmListOf()
    var tags: RealmList<RecipeTag> = realmListOf()
    var tips: RealmList<Tip> = realmListOf()
    var ingredientGroups: RealmList<IngredientGroup> = realmListOf()
    var instructions: RealmList<Instruction> = realmListOf()
    var demandNext30Days: Double? = null
    var rating: Double = 0.0
    var ratingCount: Long = 0
    /**
     * Indexed so that Realm queries filtering on searchString can use the index.
     */
    @Index
    var searchString: String = ""
    val uid: UID<Recipe>
        get() = UID(id)

    /**
     * Reads the system clock on each access, so its value can change between reads.
     */
    val isMarkedAsNowNew: Boolean
        get() = isMarkedAsNew(Clock.System)

    /** True when both dates are set and the clock's current time lies in [start, end). */
    fun isMarkedAsNew(clock: Clock): Boolean {
        // Either date stored as the literal text "null" counts as missing and gives false.
        return markAsNewStartDate?.takeIf { it != "null" }?.let { s ->
            markAsNewEndDate?.takeIf { it != "null" }?.let { e ->
                val now = clock.now()
                // Text that is not an ISO-8601 instant makes Instant.parse throw rather than
                // return false.
                now >= Instant.parse(s) && now < Instant.parse(e)
            }
        } ?: false
    }
}
