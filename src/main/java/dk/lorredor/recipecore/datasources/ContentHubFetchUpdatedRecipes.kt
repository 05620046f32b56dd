/*
 * Sends updated-recipe mappings for the given uids. The first page is fetched and sent in the
 * calling coroutine, then one coroutine is launched for each later page.
 */
package dk.lorredor.recipecore.datasources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.fetchUpdatedRecipes(
    uids: List<String>,
    contentHub: ContentHub,
    channel: SendChannel<List<FullRecipe?>?>,
) {
    // Empty uids send nothing at all.
    if (uids.isEmpty()) return

    val content = contentHub.fetchRecipesWithUidsPage(uids, 0) ?: return
    // The first mapping is sent even if it is null, unlike later pages.
    channel.send(contentHub.mapUpdateRecipes(content))

    // With pageSize 10 and totalCount 25, pages at offsets 10 and 20 are launched.
    contentHub.pageSize.let { pageSize ->
        (pageSize until content.totalCount step pageSize).forEach {
            launch {
                contentHub.fetchUpdatedRecipesPage(uids, it, channel)
            }
        }
    }
}
