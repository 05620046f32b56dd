/*
 * Realm-stored facet holding display text, linked tags and a set of criterion tag ids, and
 * deriving the recipes shared by every linked tag whose id is a criterion.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.realmSetOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmSet
import io.realm.kotlin.types.annotations.PrimaryKey

class Facet : RealmObject {
    @PrimaryKey
    var id: String = ""
    var heading: String? = null

    var preamble: String? = null
    var contentCriteriaTagUids: RealmSet<String> = realmSetOf()
    var tags: RealmList<FacetTag> = realmListOf()
    var coverImageUrl: String? = null
    var demand: Demand? = null

    val matchingTags: List<Recipe>
        get() {
            val tagList = tags.toList().mapNotNull { it.tag }
            var intersection = setOf<Recipe>()
            // Lets the first criterion tag seed the set, since intersecting with the empty start
            // would always give empty. For example, criterion tags with recipes {A,B} then {B,C}
            // give [B], and no criterion tag gives [].
            var started = false


            for (tag in tagList) {
                if (contentCriteriaTagUids?.contains(tag.id) == true) {
                    intersection = if (!started) { tag.recipes.toSet()} else tag.recipes.intersect(intersection)
                    started = true
                }
            }
           return intersection.toList()
        }
}
