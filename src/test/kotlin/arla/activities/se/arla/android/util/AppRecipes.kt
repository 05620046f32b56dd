package arla.activities.se.arla.android.util

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import dk.lorredor.recipecore.createRecipeDatabase
import kotlinx.coroutines.runBlocking
import standin.server.StandInServer

/** Fills the app's recipe database (its own configuration) from the stand-in server and returns the app's RecipeDB. */
fun syncedRecipeDb(): RecipeDB {
    System.setProperty("contenthub.url", "http://localhost:${StandInServer.start(0)}/graphql")
    runBlocking { createRecipeDatabase(App.requireInstance()).performFullSync() }
    return ShoppingListUtils.getInstance().recipeDb
}
