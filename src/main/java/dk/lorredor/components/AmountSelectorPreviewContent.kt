/*
 * Preview content for the enabled stepper; clicks edit the caller-owned quantity state, and the
 * label, which reads that state, recomposes after each change.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

// Selector preview that edits the given quantity state.
internal fun AmountSelectorPreviewContent(quantity: MutableIntState): @Composable () -> Unit = {
    val decrementQuantity = {
        if (quantity.intValue > 0) {
            // Decrements stop at zero: from 1 a click gives 0, and further clicks leave it at 0.
            quantity.intValue--
        }
    }

    val incrementQuantity: () -> Unit = {
        quantity.intValue++
    }
    AmountSelector(
        quantityText = "${quantity.intValue} portioner",
        onSubtractClick = decrementQuantity,
        onAddClick = incrementQuantity
    )
}
