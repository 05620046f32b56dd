package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconListItemSingleton1 {
    @Composable
    fun content() {
        // One-line layout: trailing text is shown and supporting text is left out.
        IconListItem(
            icon = ArlaIcon.caloriesIcon,
            headline = "Headline",
            trailingText = "350 kcal",
            type = IconListType.ONE_LINE
        )
    }
}
