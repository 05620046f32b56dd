/*
 * Immutable data for one swipeable recipe card; its id is the only field RecipeCardMutationPolicy
 * compares when deciding whether two cards are equivalent.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Immutable
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.helpers.VisibleText

@Immutable
data class RecipeSwipeCardData(
    val id: Long,
    val imageResource: ArlaImageResource?,
    val title: String,
    val time: String,
    val rating: Float,
    val reviews: Int,
    val ingredientsText: VisibleText,
    val description: String,
)
