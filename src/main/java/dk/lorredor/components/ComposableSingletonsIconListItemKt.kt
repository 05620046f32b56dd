package dk.lorredor.components

import androidx.compose.runtime.Composable

object ComposableSingletonsIconListItemKt {
    @JvmField
    val firstItemContent: @Composable () -> Unit = ComposableSingletonsIconListItemKt1.renderContent

    @JvmField
    val secondItemContent: @Composable () -> Unit = ComposableSingletonsIconListItemKt2.renderContent

    @JvmField
    val thirdItemContent: @Composable () -> Unit = ComposableSingletonsIconListItemKt3.renderContent

    /**
     * The supporting text is long enough to wrap, so the THREE_LINE layout shows more than one
     * line of it.
     */
    @JvmField
    val threeLineItemContent: @Composable () -> Unit = {
        IconListItem(
            islmaIcon = ArlaIcon.iconUAlt,
            headline = "Headline",
            supportingText = "Supporting text that is long enough to fill up multiple lines",
            type = IconListType.THREE_LINE
        )
    }
}
