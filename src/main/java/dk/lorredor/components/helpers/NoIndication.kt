/*
 * Provides an indication with no visual feedback: each node it creates only draws the content it
 * wraps.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

public data object NoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        NoIndicationInstance()

    private class NoIndicationInstance : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            // Without this call the wrapped content would not be drawn at all.
            drawContent()
        }
    }
}
