/*
 * Fetches one page of recipes at an offset, maps it to full recipes and sends the result to the
 * channel.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.GetRecipesQuery
import kotlinx.coroutines.channels.SendChannel

internal suspend fun ContentHub.fetchAllRecipesPage(offset: Int, content: GetRecipesQuery.Content, channel: SendChannel<List<FullRecipe?>?>) {
    println("⭐️ fetching recipes with offset = $offset, totalCount = ${content.totalCount}")
    // A null page sends nothing; send suspends until the channel accepts.
    fetchRecipesPage(offset)?.let {
        channel.send(mapFullRecipes(it))
    }
}
