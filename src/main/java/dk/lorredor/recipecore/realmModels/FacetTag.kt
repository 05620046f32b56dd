package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Embedded, so it lives only inside a parent object.
 */
open class FacetTag : EmbeddedRealmObject {

    var isPrimary: Boolean = false
    /**
     * Realm object references must be nullable; null means no tag.
     */
    var tag: Tag? = null

    // The facet whose "tags" list holds this embedded object
    val facet: Facet by backlinks(Facet::tags)

}
