/*
 * content() draws a one-line IconListItem showing the calories icon, a headline and secondary
 * text.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconListItemSingleton1 {
    @Composable
    fun content() {
        IconListItem(
            icon = ArlaIcon.calories,
            headline = "Headline",
            secondaryText = "350 kcal",
            type = IconListType.ONE_LINE
        )
    }
}
