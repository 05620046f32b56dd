/*
 * Describes a drop shadow as x and y offsets, blur, spread and color, and offers two composable
 * presets that read the shadow color from the current ArlaTheme, for use with the dropShadow
 * modifier.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

data class DropShadow(val xOffset: Dp, val yOffset: Dp, val blur: Dp, val spread: Dp, val color: Color) {
    /**
     * Both presets use zero x offset, zero spread and the same scaledSpacing(1.5f) y offset; they
     * differ only in blur, spacing(2) against spacing(4), and in opacity, 0.02 against 0.08.
     */
    companion object {
        @Composable
        fun smallShadow(): DropShadow {
            return DropShadow(
                0.dp,
                scaledSpacing(1.5f),
                spacing(2),
                0.dp,
                ArlaTheme.colors.shadowColor.copy(alpha = 0.02f)
            )
        }

        @Composable
        fun mediumShadow(): DropShadow {
            return DropShadow(
                0.dp,
                scaledSpacing(1.5f),
                spacing(4),
                0.dp,
                ArlaTheme.colors.shadowColor.copy(alpha = 0.08f)
            )
        }
    }
}
