/*
 * Builds a Realm-persisted cookbook record from a Facet and a list of recipes. fromFacet copies
 * the facet's text fields, keeps recipe ids as strings and picks a cover image through
 * getCoverImage, while recipeIds turns the stored strings back into UIDs on read.
 */
package dk.lorredor.usercore.realmModels

import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.Facet
import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class Cookbook: RealmObject {
    @PrimaryKey
    var id: String = ""
    var heading: String? = null
    var preamble: String? = null
    var tags = realmListOf<String>()

    var coverImageUrl: String? = null
    var demandNext30Days: Double? = null      // Facet.demand.nextIn30Days

    // Recipe ids stored as strings; recipeIds maps them to UIDs.
    private var recipeStringIds = realmListOf<String>()

    /**
     * This list is mapped anew on every read, so editing the returned list never changes the
     * stored ids.
     */
    val recipeIds: List<UID<Recipe>>
        get() = recipeStringIds.map { UID(it) }

    companion object {
        fun fromFacet(facet: Facet, recipeIds: List<Recipe>): Cookbook {
            val cookbook = Cookbook()
            cookbook.id = facet.id
            cookbook.heading = facet.heading
            cookbook.preamble = facet.preamble
            // Entries whose tag or tag id is null are dropped, so this list can be shorter than
            // facet.tags.
            cookbook.tags = facet.tags.mapNotNull { it.tag?.id }.toRealmList()
            cookbook.recipeStringIds = recipeIds.map { it.id }.toRealmList()
            cookbook.coverImageUrl = getCoverImage(facet)
            cookbook.demandNext30Days = facet.demand?.next30Days
            return cookbook
        }

        // Falls back to the picture of the highest-scored recipe when the facet has no cover image.
        fun getCoverImage(facet: Facet): String? {
            // When coverImageUrl is null, the matchingTags entry with the largest demandNext30Days
            // supplies its picture url; an empty list or a missing picture gives null.
            return facet.coverImageUrl ?: facet.matchingTags.sortedByDescending { it.demandNext30Days }.firstOrNull()?.picture?.url
        }
    }
}
