/*
 * Provides a modifier that paints a DropShadow behind a composable's content. Inside drawWithCache
 * it builds the shadow outline from the shape and the layout size grown by the spread, plus a
 * paint with the shadow color and an optional blur mask. At draw time it shifts the canvas by the
 * shadow offsets and draws that outline before the content. A null shadow produces a draw step
 * that paints nothing.
 */
@file:JvmName("DropShadowKt")

package dk.lorredor.components

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

fun Modifier.dropShadow(
    shape: Shape,
    shadow: DropShadow?,
): Modifier =
    drawWithCache {
        buildShadowDrawResult(shadow, shape)
    }

/**
 * The outline keeps the layout's top-left origin, so spread grows it only to the right and bottom:
 * a 100x40 px layout with 4 px spread gives a 104x44 px outline.
 */
private fun CacheDrawScope.buildShadowDrawResult(
    shadow: DropShadow?,
    shape: Shape,
): DrawResult {
    // A null shadow still returns an onDrawBehind result, because drawWithCache needs a DrawResult
    // on every path.
    return if (shadow != null) {
        // The spread enlarges the outline in both dimensions
        val shadowOutline =
            shape.createOutline(
                Size(size.width + shadow.spread.toPx(), size.height + shadow.spread.toPx()),
                layoutDirection,
                this,
            )
        val paint = Paint()
        paint.color = shadow.color
        val blur = shadow.blur.toPx()
        // The blur mask is set only for a positive radius, because BlurMaskFilter rejects a radius
        // of zero or less.
        if (blur > 0) {
            // Compose Paint has no mask filter of its own, so the blur is set on the underlying
            // platform paint.
            paint.asFrameworkPaint().apply {
                maskFilter = BlurMaskFilter(shadow.blur.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
        }
        onDrawBehind { drawShadowOutline(shadow, shadowOutline, paint, this) }
    } else {
        onDrawBehind { drawNothing() }
    }
}

private fun drawShadowOutline(
    shadow: DropShadow,
    shadowOutline: Outline,
    paint: Paint,
    drawScope: DrawScope,
) {
    // save and restore limit the offset translation to the shadow, so the content drawn afterwards
    // stays in place.
    drawScope.drawIntoCanvas { canvas ->
        canvas.save()
        with(drawScope) { canvas.translate(shadow.xOffset.toPx(), shadow.yOffset.toPx()) }
        canvas.drawOutline(shadowOutline, paint)
        canvas.restore()
    }
}

private fun drawNothing() {
}
