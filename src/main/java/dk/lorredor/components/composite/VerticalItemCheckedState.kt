/*
 * Models an item's checkbox: Hidden shows none, and Visible carries the checked flag and its
 * change callback.
 */
package dk.lorredor.components.composite

sealed class VerticalItemCheckedState {
    data object Hidden : VerticalItemCheckedState()
    data class Visible(
        val isChecked: Boolean,
        val onChecked: (checked: Boolean) -> Unit,
    ) : VerticalItemCheckedState()

    /**
     * Visible gets a new flag with the same callback, and Hidden stays Hidden.
     */
    fun withChecked(isChecked: Boolean): VerticalItemCheckedState = when (this) {
        is Hidden -> this
        is Visible -> Visible(isChecked, onChecked)
    }
}
