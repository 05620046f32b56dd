package dk.lorredor.recipecore

import android.content.Context
import dk.lorredor.recipecore.datasources.AndroidPrefill
import dk.lorredor.recipecore.datasources.ContentHub
import dk.lorredor.recipecore.datasources.createConfiguration
import dk.lorredor.recipecore.models.ContentHubInstance

fun createRecipeDatabase(context: Context): RecipeDatabase {
    // Builds the database fixed to the ArlaSE content instance, prefilled through this context.
    return RecipeDatabase(ContentHub(ContentHubInstance.ArlaSE), AndroidPrefill(context), createConfiguration())
}
