/*
 * Shows one Step with LineConfiguration.CONNECTING_LINE, so Step draws the vertical divider under
 * the checkbox and adds a spacing(8) gap below the description.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

@Composable
internal fun CheckboxStepListIntermediateStepPreviewContent(checkedDelegate: MutableState<Boolean>) {

    var checked by checkedDelegate

    fun toggleChecked() {
        checked = !checked
    }

    // Nothing here reacts to the end of the check animation, so the callback does nothing.
    fun doNothing() { }

    Step(
        checked = checked,
        icon = ArlaIcon.iconLAlt,
        stepText = "Steg 1",
        description = "Häll samtliga ingredienser till\npannkakorna i en bunke. Mixa slätt \nmed en stavmixer.",
        lineConfig = LineConfiguration.CONNECTING_LINE,
        onClick = { toggleChecked() },
        onCheckAnimationEnd = { doNothing() }
    )

}
