/*
 * Delta update that deletes a recipe, carrying only its typed id.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeData

public class DeleteRecipe(id: UID<RecipeData>) : RecipeDeltaUpdate(id)
