/*
 * Recipe summary marked @Immutable for Compose; viewsText and savesText may be null.
 */
package dk.lorredor.components

import androidx.compose.runtime.Immutable

@Immutable
data class RecipeData(
    val id: Long,
    val title: String,
    val time: String,
    val rating: Float,
    val reviews: Int,
    val viewsText: String?,
    val savesText: String?
)
