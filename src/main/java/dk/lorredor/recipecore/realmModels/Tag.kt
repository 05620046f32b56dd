/*
 * Realm model of a tag that finds its recipes and facet links through backlinks from RecipeTag and
 * FacetTag rows rather than through stored lists.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class Tag : RealmObject {
    @PrimaryKey
    var id: String? = ""
    var groupId: String? = ""
    var name: String? = ""

    /**
     * Realm fills this from RecipeTag.tag, so to link a recipe you add a RecipeTag row instead of
     * editing this object.
     */
    val recipeTags by backlinks(RecipeTag::tag)
    val facetTags by backlinks(FacetTag::tag)

    /**
     * Rebuilt from the RecipeTag backlinks on every read.
     */
    val recipes: List<Recipe>
        get() { return recipeTags.map { it.recipe }}
}
