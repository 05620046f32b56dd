package dk.lorredor.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * Composable which allows for checking off a step.
 *
 * @param checked represents current checked status of the [CheckBox].
 * @param icon is the icon to display next to the [stepText], above the [description].
 * @param stepText text that will indicate the purpose of the Step.
 * Example: "Step 1".
 * @param description supporting text indicating more in depth detail of what to do in step.
 * @param lineConfig decides whether a line is drawn below the [CheckBox] and whether extra space follows the [description].
 * @param onClick called when the Step or its [CheckBox] is clicked.
 * @param onCheckAnimationEnd represents the function to call when the [CheckBox]'s animation has ended.
 */
@Composable
public fun Step(
    checked: Boolean,
    icon: ArlaIcon,
    stepText: String,
    description: String,
    lineConfig: LineConfiguration,
    onClick: () -> Unit,
    onCheckAnimationEnd: () -> Unit
) {
    // One duration drives all three color animations, so the icon, step text and description
    // change color together over 200 ms.
    val animationTime = 200
    val iconColor = animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.checkedIcon else ArlaTheme.colors.uncheckedIcon,
        animationSpec = tween(animationTime),
        label = "Step Icon Color"
    )
    val stepTextColor = animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.checkedText else ArlaTheme.colors.uncheckedStepText,
        animationSpec = tween(animationTime),
        label = "Step Text Color"
    )

    // Remembered so the same interaction source survives recomposition. With indication = null
    // below, tapping the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val descriptionColor = animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.checkedText else ArlaTheme.colors.uncheckedDescription,
        animationSpec = tween(animationTime),
        label = "Step Description Text Color"
    )

    // IntrinsicSize.Max sizes the row to its tallest child. This lets the divider's fillMaxHeight
    // match the text column instead of taking the full available height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Checkbox,
                onClick = onClick
            )
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(


            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onCheck forwards to the same onClick as the row, so tapping the box or anywhere else
            // on the row toggles the step the same way.
            CheckBox(
                checked = checked,
                checkboxType = CheckboxType.SURFACE_SECONDARY,
                onClick = { onClick() },
                onCheckAnimationEnd = onCheckAnimationEnd
            )

            // Both CONNECTING_LINE and FINAL_LINE draw the line. NO_LINE draws nothing under the
            // checkbox.
            if (lineConfig == LineConfiguration.CONNECTING_LINE || lineConfig == LineConfiguration.FINAL_LINE) {
                // Vertical line below the checkbox
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = scaledSpacing())
                        .width(1.dp),
                    color = Color(0xFFE6EBE7)
                )
            }
        }
        Spacer(modifier = Modifier.width(spacing(3)))
        // Fills the width left over after the checkbox column and the spacer. The end and bottom
        // padding keep text off the edge and add space below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = spacing(4), bottom = spacing(2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Icon(painter = icon.loadPainter(), contentDescription = "", tint = iconColor.value) // TODO -> Update contentDescription?

                Spacer(
                    modifier = Modifier
                        .width(spacing(2))
                )

                Text(
                    text = stepText,
                    color = stepTextColor.value,
                    style = ArlaTheme.typography.label
                )
            }
            Spacer(modifier = Modifier.height(scaledSpacing()))

            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = descriptionColor.value,
                style = ArlaTheme.typography.body
            )
            // Only CONNECTING_LINE adds this extra height. It makes the row taller, so the divider
            // extends below the description toward the next step. FINAL_LINE ends right after the
            // text.
            if (lineConfig == LineConfiguration.CONNECTING_LINE) {
                Spacer(modifier = Modifier.height(spacing(8) ))

            }
        }
    }
}

enum class LineConfiguration { CONNECTING_LINE, FINAL_LINE, NO_LINE }
