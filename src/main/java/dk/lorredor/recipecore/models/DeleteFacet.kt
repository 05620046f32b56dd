/*
 * Delta update that deletes the facet with this id.
 */
package dk.lorredor.recipecore.models

public class DeleteFacet(public val id: String) : FacetDeltaUpdate()
