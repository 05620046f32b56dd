/*
 * Draws a translucent black overlay in a shape over clickable content while it is pressed, hovered
 * or focused. The factory makes one node per interaction source. From attach, that node collects
 * the source's interactions into a single flag and asks for a redraw only when the flag flips. Its
 * draw pass paints the content first and the overlay on top.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Indication that draws a background in the given [shape], to be used as a clickable
 * indication. Shows as a low opacity fill while pressed, hovered or focused.
 */
public data class ArlaIndication(public val shape: Shape) : IndicationNodeFactory {
    /**
     * As a data class, two factories with equal shapes compare equal, so Compose can keep the
     * existing node.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        ArlaIndicationInstance(
            shape = shape,
            interactionSource = interactionSource,
        )

    private class ArlaIndicationInstance(
        val shape: Shape,
        val interactionSource: InteractionSource,
    ) : Modifier.Node(), DrawModifierNode {
        private var pressed: Boolean = false

        override fun onAttach() {
            coroutineScope.launch {
                // The flag follows only the latest interaction, and any other kind, such as a
                // release, exit or unfocus, clears it: Enter, Press, Release leaves it false while
                // the pointer still hovers.
                interactionSource.interactions.collectLatest { interaction ->
                    val newPressedState =
                        interaction is PressInteraction.Press ||
                                interaction is HoverInteraction.Enter ||
                                interaction is FocusInteraction.Focus

                    // Skips invalidation when the state is unchanged, so repeated events cause no
                    // extra redraws.
                    if (newPressedState != pressed) {
                        pressed = newPressedState
                        invalidateDraw()
                    }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            // Content is drawn first so the overlay lands above it.
            drawContent()

            val outline = shape.createOutline(
                size = size,
                layoutDirection = layoutDirection,
                density = this,
            )

            if (pressed) {
                drawOutline(outline, color = Color.Black.copy(alpha = 0.1f))
            }
        }
    }
}
