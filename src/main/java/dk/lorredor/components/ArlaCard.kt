/*
 * Lays out content in a column styled as a card: clipped to the medium shape, filled with the
 * surface colour and outlined by a faint border.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.ArlaTheme

@Composable
fun ArlaCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is applied last, after clip, fill and border, so any padding it adds
    // insets the content inside the card rather than around it. The border uses the border colour
    // at 5% alpha.
    Column(
        modifier = Modifier
            .clip(ArlaTheme.shapes.medium)
            .background(ArlaTheme.colors.surface)
            .border(
                width = 1.dp,
                color = ArlaTheme.colors.border.copy(alpha = 0.05f),
                shape = ArlaTheme.shapes.medium
            )
            .then(modifier)
    ) {
        content()
    }
}
