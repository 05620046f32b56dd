package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * Holds local configuration state about the star rating values and available interactions.
 *
 * @param size The size of the star icon.
 * @param padding The padding space between star icons.
 * @param numStars The number of stars that make up a rating.
 */
@Immutable
public data class StarRatingConfig(
    val size: Dp,
    val padding: Dp,
    val numStars: Int,
) {
    public companion object {
        /**
         * Composable because the spacing helpers are read inside composition; call it only from a
         * composable.
         */
        @Composable
        public fun defaultConfig(): StarRatingConfig =
            StarRatingConfig(
                size = spacing(4),
                padding = scaledSpacing(0.5f),
                numStars = 5,
            )
    }

    /**
     * Returns a copy; the receiver and its other fields, including numStars, are unchanged.
     */
    public fun withPadding(padding: Dp): StarRatingConfig =
        copy(
            padding = padding,
        )

    public fun withSize(size: Dp): StarRatingConfig =
        copy(
            size = size,
        )
}
