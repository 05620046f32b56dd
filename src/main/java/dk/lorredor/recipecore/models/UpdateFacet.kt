/*
 * Delta update that replaces a facet's data under its id.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.FacetData

public class UpdateFacet(public val id: String, public val data: FacetData) : FacetDeltaUpdate()
