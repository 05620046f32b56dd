/*
 * Defines fixed composable lambdas that each call textList with a headline, plus a subline for the
 * multi-line variants, pairing set text with one TextListType value.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

val oneLine: @Composable () -> Unit = {
    textList(
        headline = "Headline",
        type = TextListType.ONE_LINE,
    )
}

val twoLine: @Composable () -> Unit = {
    textList(
        headline = "Headline",
        subline = "Supporting text",
        type = TextListType.TWO_LINE,
    )
}

/**
 * This differs from twoLine only in its longer subline; threeLine reuses the exact same text with
 * THREE_LINE, so those two differ only in type.
 */
val twoLineLong: @Composable () -> Unit = {
    textList(
        headline = "Headline",
        subline = "Supporting text that is long enough to fill up multiple lines",
        type = TextListType.TWO_LINE,
    )
}

val threeLine: @Composable () -> Unit = {
    textList(
        headline = "Headline",
        subline = "Supporting text that is long enough to fill up multiple lines",
        type = TextListType.THREE_LINE,
    )
}
