/*
 * Previews three dedicated-mode rows stacked in a column, with ingredient labels of one, two and
 * three-plus lines against the same amount. Each row keeps its own remembered flag that its
 * onClick flips, so in interactive preview the rows check and animate independently. The
 * animation-end callback is left empty.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ListCheckboxDedicatedModePreview() {
    Column {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset the row to unchecked.
        var checked by remember { mutableStateOf(false) }
        ListCheckbox(
            checked = checked,
            ingredientText = "Ingredient text",
            amountText = "100 g",
            dedicatedMode = true,
            onClick = { checked = !checked },
            onCheckAnimationEnd = { /* no-op */ },
        )
        var checked2 by remember { mutableStateOf(false) }
        ListCheckbox(
            checked = checked2,
            ingredientText = "Ingredient text that fills up two lines of text",
            amountText = "100 g",
            dedicatedMode = true,
            onClick = { checked2 = !checked2 },
            onCheckAnimationEnd = { /* no-op */ },
        )
        var checked3 by remember { mutableStateOf(false) }
        // The longest label shows how the weighted ingredient column wraps beside the fixed
        // amount.
        ListCheckbox(
            checked = checked3,
            ingredientText =
            "Ingredient text that is long enough to fill up three lines of text and show ellipsis if it doesn't fit",
            amountText = "100 g",
            dedicatedMode = true,
            onClick = { checked3 = !checked3 },
            onCheckAnimationEnd = { /* no-op */ },
        )
    }
}
