package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Embedded: exists only inside one parent, deleted with it.
 */
class RecipeTag : EmbeddedRealmObject {
    var isPrimary: Boolean = false
    /**
     * Realm object references must be nullable.
     */
    var tag: Tag? = null

    // The recipe whose tags list holds this embedded tag
    val recipe: Recipe by backlinks(Recipe::tags)
}
