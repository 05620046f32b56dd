/*
 * Wraps a function from level to color. fromPairs builds one from a fixed map and returns
 * Color.Unspecified for any level not listed.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.graphics.Color

class ColorGroup(val colorsFn : (Int) -> Color) {

    /**
     * No range check is done here; any Int goes straight to colorsFn.
     */
    fun colorAt(level: Int): Color {
        return colorsFn(level)
    }

    companion object {
        fun fromPairs(vararg colors: Pair<Int, Color>) : ColorGroup {
            // For duplicate levels, mapOf keeps the last pair. For example, 100 to A followed by
            // 100 to B gives B at 100.
            val colorsMap: Map<Int, Color> = mapOf(*colors)
            return ColorGroup { index ->
                colorsMap[index] ?: Color.Unspecified
            }
        }
    }
}
