/*
 * Sealed base for recipe create, update and delete updates, holding the typed recipe id they all
 * share.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeData

public sealed class RecipeDeltaUpdate(public val id: UID<RecipeData>)
