/*
 * Draws a drag handle: a Surface with the given shape and colour, sized by an empty Box and padded
 * vertically.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun DragHandle(
    verticalPadding: Dp,
    width: Dp,
    height: Dp,
    shape: Shape,
    color: Color,
) {
    Surface(
        modifier = Modifier.padding(vertical = verticalPadding),
        shape = shape,
        color = color,
    ) {
        // The empty Box sets the handle's exact width and height.
        Box(Modifier.size(width = width, height = height))
    }
}
