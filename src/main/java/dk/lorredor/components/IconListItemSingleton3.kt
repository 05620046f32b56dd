/*
 * content() draws a two-line IconListItem whose supporting text is longer than in
 * IconListItemSingleton2; its other arguments are the same.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconListItemSingleton3 {
    @Composable
    fun content() {
        IconListItem(
            icon = ArlaIcon.calories,
            headline = "Headline",
            supportingText = "Supporting text that is long enough to fill up multiple lines",
            type = IconListType.TWO_LINE
        )
    }
}
