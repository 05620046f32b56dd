/*
 * Shows an ArlaImageResource with Coil's AsyncImage, letting each subtype build its own request,
 * while the factories hide the concrete subtypes.
 */
package dk.lorredor.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage

/**
 * A null resource leaves an empty Box, and modifier goes to the image rather than the Box, so size
 * modifiers have no effect then.
 */
@Composable
fun ArlaImage(
    resource: ArlaImageResource?,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    scale: ContentScale = ContentScale.Fit,
) {
    Box(contentAlignment = Alignment.Center) {
        if (resource != null) {
            // Crossfade is on and there is no placeholder, so the area stays blank until loading
            // finishes.
            AsyncImage(
                model = resource.buildRequest(LocalContext.current).crossfade(true).build(),
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = null,
                contentScale = scale
            )
        }
    }
}

fun drawableImageResource(@DrawableRes imageResource: Int): ArlaImageResource = DrawableImageResource(imageResource)

fun webImageResource(url: String): ArlaImageResource = WebImageResource(url)
