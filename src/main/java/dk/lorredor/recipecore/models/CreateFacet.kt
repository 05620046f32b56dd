/*
 * Delta update that creates a facet from its id and facet data.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.FacetData

public class CreateFacet(public val id: String, public val data: FacetData) : FacetDeltaUpdate()
