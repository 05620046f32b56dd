/*
 * content() draws a two-line IconListItem with the calories icon, a headline, and supporting text
 * in place of secondary text.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconListItemSingleton2 {
    @Composable
    fun content() {
        IconListItem(
            icon = ArlaIcon.calories,
            headline = "Headline",
            supportingText = "Supporting text",
            type = IconListType.TWO_LINE
        )
    }
}
