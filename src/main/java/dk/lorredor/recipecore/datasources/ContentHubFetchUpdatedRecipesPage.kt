/*
 * Fetches one page of recipes matching the uids at an offset and sends its updated-recipe mapping.
 * A null result at either step sends nothing.
 */
package dk.lorredor.recipecore.datasources

import kotlinx.coroutines.channels.SendChannel

internal suspend fun ContentHub.fetchUpdatedRecipesPage(
    uids: List<String>,
    offset: Int,
    channel: SendChannel<List<FullRecipe?>?>,
) {
    fetchRecipesWithUidsPage(uids, offset)?.let { content ->
        mapUpdateRecipes(content)?.let {
            channel.send(it)
        }
    }
}
