/*
 * Draws a text label centred on a small-shaped background filled with color, which defaults to the
 * theme's primary colour. The badge is padded by 1.5 scaled spacing units horizontally and the
 * default spacing() vertically.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Suppress("ComposableNaming")
@Composable
fun LabelBadge(
  text: String,
  color: Color = ArlaTheme.colors.primary,
  modifier: Modifier = Modifier
) {

  // The caller's modifier comes first, so any padding it adds sits outside the coloured
  // background.
  Box(
    modifier = modifier
      .background(color = color, shape = ArlaTheme.shapes.small)
      .padding(horizontal = scaledSpacing(1.5f), vertical = spacing()),
    contentAlignment = Alignment.Center
  ) {
    // The text colour is always onPrimary, whatever color is passed, so the contrast depends on
    // the background chosen.
    Text(
      text = text,
      color = ArlaTheme.colors.onPrimary,
      style = ArlaTheme.typography.label,
    )
  }
}
