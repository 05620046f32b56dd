/*
 * Exposes four fixed composable lambdas as JVM fields, so callers get the same lambda instance
 * each time they read one.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ComposableSingletonsIconListItemKt {
    @JvmField
    val firstItemContent: @Composable () -> Unit = { IconListItemSingleton1.content() }

    @JvmField
    val secondItemContent: @Composable () -> Unit = { IconListItemSingleton2.content() }

    @JvmField
    val thirdItemContent: @Composable () -> Unit = { IconListItemSingleton3.content() }

    /**
     * Unlike the three delegating fields above, this one builds the item here, pairing wrapping
     * supporting text with the THREE_LINE type.
     */
    @JvmField
    val threeLineItemContent: @Composable () -> Unit = {
        IconListItem(
            icon = ArlaIcon.iconUAlt,
            headline = "Headline",
            supportingText = "Supporting text that is long enough to fill up multiple lines",
            type = IconListType.THREE_LINE
        )
    }
}
