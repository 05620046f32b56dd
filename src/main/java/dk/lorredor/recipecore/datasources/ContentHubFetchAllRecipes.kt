/*
 * Launches one coroutine per page after the first page of all recipes. Each coroutine sends its
 * mapped page to the shared channel.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.GetRecipesQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

internal fun CoroutineScope.fetchAllRecipes(
    pageSize: Int,
    content: GetRecipesQuery.Content,
    contentHub: ContentHub,
    channel: SendChannel<List<FullRecipe?>?>,
) {
    (pageSize until content.totalCount step pageSize).forEach {
        // With pageSize 20 and totalCount 65, the offsets are 20, 40 and 60; offset 0 is not
        // fetched here.
        launch {
            contentHub.fetchAllRecipesPage(it, content, channel)
        }
    }
}
