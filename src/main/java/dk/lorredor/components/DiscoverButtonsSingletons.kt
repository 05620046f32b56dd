/*
 * Holds one RowScope composable lambda that draws the accept icon with an empty content
 * description, so calling it needs a RowScope receiver.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

object DiscoverButtonsSingletons {
    val iconLambda: @Composable RowScope.() -> Unit = {
            Icon(
                ArlaIcon.accept.loadPainter(),""
            )
    }
}
