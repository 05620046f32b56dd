/*
 * Sealed base for facet create, update and delete updates, so a when over them is exhaustive.
 */
package dk.lorredor.recipecore.models

public sealed class FacetDeltaUpdate
