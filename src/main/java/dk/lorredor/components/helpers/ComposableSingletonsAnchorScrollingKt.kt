/*
 * Supplies content for an anchor-scrolling demo: three full-width, 250 dp canvases filled red,
 * blue and green and tagged with the anchors "red", "blue" and "green", plus three row labels
 * whose text matches those colors.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Three solid color swatches, each anchored under its color name.
 */
val swatches: @Composable ScrollingColumnScope.() -> Unit = {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .withAnchor(anchor = "red"),
        onDraw = { drawRect(Color.Red) },
    )

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .withAnchor(anchor = "blue"),
        onDraw = { drawRect(Color.Blue) },
    )

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .withAnchor(anchor = "green"),
        onDraw = { drawRect(Color.Green) },
    )
}

/**
 * Button contents naming the swatches.
 */
val redButton: @Composable RowScope.() -> Unit = {
    Text("Red")
}

/**
 * Same pattern as redButton, labelled for the blue swatch.
 */
val blueButton: @Composable RowScope.() -> Unit = {
    Text("Blue")
}

/**
 * Label for the green swatch, the last of the three anchors.
 */
val greenButton: @Composable RowScope.() -> Unit = {
    Text("Green")
}
