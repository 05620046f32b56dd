/*
 * Delta update that replaces a recipe's full data under its id.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeData

public class UpdateRecipe(
    id: UID<RecipeData>,
    public val data: FullRecipeData,
) : RecipeDeltaUpdate(id)
