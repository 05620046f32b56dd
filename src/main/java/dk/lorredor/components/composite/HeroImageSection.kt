/*
 * Stacks a full-width image of fixed height on an image surface, then overlays a row along its top
 * edge that holds two caller-supplied slots. SpaceBetween pushes the first slot to the start and
 * the second to the end. Both default to empty lambdas, so with neither given only the image
 * shows. Inside the Box, children draw in declaration order, so the slots appear on top of the
 * image.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.surfaces.ArlaSurface
import dk.lorredor.components.theme.spacing

@Composable
fun HeroImageSection(
    imageResource: ArlaImageResource?,
    actionButton: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {}
) {
    ArlaSurface(surface = ArlaSurface.Image) {
        Box(contentAlignment = Alignment.TopStart) {
            ArlaImage(
                resource = imageResource,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TOP_IMAGE_HEIGHT)
            )

            // The row fills the width and is inset by spacing(3) on every side, so slot content
            // sits away from the image edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing(3)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // Each slot gets its own Box, so its content stays top-start aligned within the
                // space the row gives it.
                Box(contentAlignment = Alignment.TopStart) {
                    actionButton()
                }

                Box(contentAlignment = Alignment.TopStart) {
                    trailingContent()
                }
            }
        }
    }
}

/**
 * Fixed height of the hero image.
 */
private val TOP_IMAGE_HEIGHT = 275.dp
