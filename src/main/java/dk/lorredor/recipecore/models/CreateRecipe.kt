/*
 * Delta update that creates a recipe from its id and full data.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeData

public class CreateRecipe(
    id: UID<RecipeData>,
    public val data: FullRecipeData
) : RecipeDeltaUpdate(id)
