/*
 * Previews the same three rows as the dedicated-mode preview but leaves dedicatedMode at its
 * default false, so the regular padding and text styles can be compared against it. Each row keeps
 * its own remembered flag that its onClick flips, so the rows toggle and fade independently. The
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
private fun ListCheckboxNoDedicatedModePreview() {
    Column {
        var checked by remember { mutableStateOf(false) }
        ListCheckbox(
            checked = checked,
            ingredientText = "Ingredient text",
            amountText = "100 g",
            onClick = { checked = !checked },
            onCheckAnimationEnd = { /* no-op */ },
        )
        var checked2 by remember { mutableStateOf(false) }
        ListCheckbox(
            checked = checked2,
            ingredientText = "Ingredient text that fills up two lines of text",
            amountText = "100 g",
            onClick = { checked2 = !checked2 },
            onCheckAnimationEnd = { /* no-op */ },
        )
        var checked3 by remember { mutableStateOf(false) }
        // The long label is joined with + only to keep source lines short; the row receives one
        // string.
        ListCheckbox(
            checked = checked3,
            ingredientText =
            "Ingredient text that is long enough to fill up three lines of text " +
                    "and show ellipsis if it doesn't fit",
            amountText = "100 g",
            onClick = { checked3 = !checked3 },
            onCheckAnimationEnd = { /* no-op */ },
        )
    }
}
