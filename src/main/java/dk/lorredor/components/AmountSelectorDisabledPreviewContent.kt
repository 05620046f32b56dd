/*
 * Preview content for the disabled stepper, driven by a caller-owned quantity state; reading
 * intValue inside the lambda recomposes the label whenever that state changes.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

// Disabled selector preview that edits the given quantity state.
internal fun AmountSelectorDisabledPreviewContent(quantity: MutableIntState): @Composable () -> Unit = {
    val decrementQuantity = {
        if (quantity.intValue > 0) {
            // The zero guard keeps the count from going negative, although with the selector
            // disabled no click reaches this.
            quantity.intValue--
        }
    }

    val incrementQuantity: () -> Unit = {
        quantity.intValue++
    }
    AmountSelector(
        quantityText = "${quantity.intValue} portioner",
        enabled = false,
        onSubtractClick = decrementQuantity,
        onAddClick = incrementQuantity
    )
}
