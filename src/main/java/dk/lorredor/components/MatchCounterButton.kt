/*
 * Draws a counter badge: a round outlined button showing a count, with an optional label before it
 * that expands and shrinks horizontally. Two draw helpers paint a rectangle plus a right-hand half
 * circle behind the row. The count slides vertically whenever it changes. A preview keeps a
 * remembered counter that clicks increment.
 */
package dk.lorredor.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.defaultSpacing
import dk.lorredor.components.theme.spacing

/**
 * Round counter button; [visible] shows or hides [text] beside it.
 */
@Composable
fun MatchCounterButton(
    count: Int,
    text: String,
    visible: Boolean,
    onClick: () -> Unit,
) {
    val bgColor = ArlaTheme.colors.surface.copy(alpha = 0.05f)
    val lineColor = ArlaTheme.colors.primary

    // The helper's first parameter is the fill, so the rectangle is filled with lineColor and its
    // top and bottom edges are drawn in bgColor. drawPillEnds below gets the same order.
    Row(
        modifier = Modifier.drawBehind { drawBadgeBackground(lineColor, bgColor) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Hiding collapses the label's width, so the row shrinks to the 84dp box and the
        // background rectangle shrinks to 52dp.
        AnimatedVisibility(visible = visible, enter = expandHorizontally(), exit = shrinkHorizontally()) {
            Box(contentAlignment = Alignment.Center) {
                // The offset moves the label 12dp toward the button without changing its measured
                // width.
                Text(text = text, color = ArlaTheme.colors.onPrimary, style = ArlaTheme.typography.body, modifier = Modifier.offset(x = 12.dp))
            }
        }

        // In this 84 by 64dp box, drawPillEnds draws the right half of a 64dp circle starting at
        // x=20dp, centred 32dp from the right edge. That meets the 32dp that drawBadgeBackground
        // leaves unpainted. The end padding comes after drawBehind, so it moves only the button,
        // not the drawing.
        Box(
            modifier = Modifier
                .width(84.dp)
                .height(64.dp)
                .drawBehind { drawPillEnds(lineColor, bgColor) }
                .padding(end = 5.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Button(
                onClick = onClick,
                modifier = Modifier.size(spacing(14)),
                elevation = null,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                ),
                border = BorderStroke(1.dp, ArlaTheme.colors.outline),
                contentPadding = PaddingValues(defaultSpacing()),
            ) {
                AnimatedContent(
                    targetState = count,
                    transitionSpec = {

                         if (targetState > initialState) {
                            slideInVertically { height -> -height } togetherWith
                                slideOutVertically { height -> height }
                        } else {
                            slideInVertically { height -> height } togetherWith
                                slideOutVertically { height -> -height }
                        }
                    },
                    label = "Match Counter",
                ) { targetCount ->
                    val countText = formatCount(targetCount)
                    // count2 comes from the current parameter, not targetCount, so outgoing and
                    // incoming numbers share one size and colour during a transition. From 9 to 10
                    // both are drawn at 22sp, and 150 shows 99+ at 18sp.
                    val count2 = formatCount(count)
                    val maxLength = count2.length
                    val fontSize = when (maxLength) {
                        1 -> 26.sp
                        2 -> 22.sp
                        else -> 18.sp
                    }

                    Text(
                        text = countText,
                        color = if (count2 == "0") ArlaTheme.colors.disabled else ArlaTheme.colors.accent,
                        style = ArlaTheme.typography.title,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

private fun DrawScope.drawBadgeBackground(fill: Color, line: Color) {
    // The right 32dp stays unpainted for the half circle. Only the top and bottom edges get 1dp
    // lines.
    val cut = 32.dp.toPx()
    drawRect(fill, size = Size(size.width - cut, size.height))
    drawLine(line, Offset.Zero, Offset(size.width - cut, 0f), 1.dp.toPx())
    drawLine(line, Offset(0f, size.height), Offset(size.width - cut, size.height), 1.dp.toPx())
}

private fun DrawScope.drawPillEnds(fill: Color, line: Color) {
    // With no size given, the oval runs from topLeft to the bottom-right corner, 64 by 64dp here.
    // A start of -90 with a sweep of 180 gives the right half, filled as a semicircle and then
    // outlined with a 1dp stroke.
    drawArc(
        color = fill,
        startAngle = -90f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset(20.dp.toPx(), 0f),
    )
    drawArc(
        color = line,
        startAngle = -90f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset(20.dp.toPx(), 0f),
        style = Stroke(width = 1.dp.toPx()),
    )
}

@Composable
private fun formatCount(count: Int): String {
    // Values above 99 become 99+, so the text is never longer than three characters. Negative
    // numbers print unchanged, so -5 has length 2.
    return if (count > 99) {
        "99+"
    } else {
        "$count"
    }
}

@androidx.compose.ui.tooling.preview.Preview()
@androidx.compose.runtime.Composable()
fun MatchCounterButtonZeroPreview() {
    // Each click raises the counter and triggers the upward slide. The label stays hidden because
    // visible is false.
    var counter by remember { mutableIntStateOf(0) }

    Box(modifier = Modifier.height(80.dp).width(200.dp), contentAlignment = Alignment.CenterStart) {
        MatchCounterButton(
            counter,
            "SE RECEPT",
            false,
            onClick = {
                counter++
            }
        )
    }
}
