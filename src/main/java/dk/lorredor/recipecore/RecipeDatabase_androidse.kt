package dk.lorredor.recipecore

import android.content.Context
import dk.lorredor.recipecore.datasources.EmptyPrefill
import dk.lorredor.recipecore.datasources.ContentHub
import dk.lorredor.recipecore.datasources.createConfiguration
import dk.lorredor.recipecore.models.ContentHubInstance

fun createRecipeDatabase(context: Context): RecipeDatabase {
    // Builds the database fixed to the ArlaSE content instance; its recipes come from the sync, as no prefill asset is bundled.
    return RecipeDatabase(ContentHub(ContentHubInstance.ArlaSE), EmptyPrefill, createConfiguration())
}
