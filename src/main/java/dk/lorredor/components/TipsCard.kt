/*
 * Shows a description inside a dashed rounded border, with tappable durations only when a
 * TimerTextState is given. The border is drawn behind the padded content, so it follows the Box's
 * size.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing
import org.threeten.bp.Duration

@Composable
fun TipsCard(
    description: String,
    state: TimerTextState?,
    onDurationClick: (Duration) -> Unit,
) {
    // Width and dash intervals are in pixels, not dp: 2 px lines with 10 px dashes and 10 px gaps.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
    )
    // Read here during composition, because the drawBehind lambda runs later while drawing,
    // outside composition.
    val dashColor = ArlaTheme.colors.tipsCardBorder
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .drawBehind {
                // 12.dp is converted with the draw scope's density, so the corner radius keeps its
                // size across screens.
                drawRoundRect(
                    color = dashColor,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = stroke
                )
            }
            .padding(spacing(4))
    ) {
        if (state != null) {
            // onDefaultClick keeps its empty default, so taps outside a duration are ignored.
            TimerText(
                state = state,
                text = description,
                style = ArlaTheme.typography.body,
                textColor = ArlaTheme.colors.tipsCardText,
                onClick = onDurationClick,
            )
        } else {
            Text(
                text = description,
                color = ArlaTheme.colors.tipsCardText,
                style = ArlaTheme.typography.body,
            )
        }
    }
}
