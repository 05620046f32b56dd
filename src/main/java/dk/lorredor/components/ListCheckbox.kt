/*
 * Renders a tappable list row holding a checkbox, an ingredient label that takes the spare width
 * and an amount label, with both labels fading between the theme's checked and unchecked text
 * colors. The row and the inner checkbox call the same onClick, so the caller owns the checked
 * flag and must flip it itself; nothing here stores it. dedicatedMode switches the vertical
 * padding and, through the two style helpers at the end, both text styles.
 */
package dk.lorredor.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun ListCheckbox(
    checked: Boolean,
    ingredientText: String,
    amountText: String,
    modifier: Modifier = Modifier,
    dedicatedMode: Boolean = false,
    onClick: () -> Unit,
    onCheckAnimationEnd: () -> Unit,
) {
    // Only the target color is chosen here; the labels never jump to it but follow the animated
    // state below.
    val textColor: Color = with(ArlaTheme) { if (checked) colors.checkedText else colors.uncheckedText }
    // Each change of checked starts a 200 ms tween from the current color toward the new target,
    // and both labels read this one state so they stay in step.
    val textColorState: State<Color> =
        animateColorAsState(
            targetValue = textColor,
            animationSpec = tween(durationMillis = 200),
            label = "Checkbox Text Color"
        )
    // It is remembered so the same source survives recomposition; passing it with indication =
    // null turns off the press ripple on the row.
    val clickTrigger: MutableInteractionSource = remember { MutableInteractionSource() }
    // Dedicated mode uses spacing(5) vertically, otherwise spacing(4), while horizontal padding is
    // spacing(4) either way; because padding comes after clickable, the padded area is still part
    // of the touch target.
    val vPadding: Dp = if (dedicatedMode) spacing(5) else spacing(4)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = clickTrigger,
                    indication = null,
                    role = Role.Checkbox,
                    onClick = onClick,
                )
                .padding(horizontal = spacing(4), vertical = vPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box forwards taps to the same onClick as the row, so tapping the box or the rest of
        // the row has the same effect; onCheckAnimationEnd is passed straight through and used
        // nowhere else in this row.
        CheckBox(
            checked = checked,
            checkboxType = CheckboxType.SURFACE_PRIMARY,
            onClick = { onClick() },
            onCheckAnimationEnd = onCheckAnimationEnd,
        )
        Spacer(modifier = Modifier.width(spacing(3)))
        // weight(1f) gives this label all width left after the checkbox, spacers and amount, so
        // long ingredient text wraps here while the amount keeps its natural width.
        Text(
            modifier = Modifier.weight(1f),
            text = ingredientText,
            style = getCheckboxSecondaryTextStyle(dedicatedMode = dedicatedMode),
            color = textColorState.value,
        )
        // This fixed gap keeps wrapped ingredient text from running into the amount.
        Spacer(modifier = Modifier.width(spacing(6)))
        Text(
            text = amountText,
            style = getCheckboxTextStyle(dedicatedMode = dedicatedMode),
            color = textColorState.value,
        )
    }
}

// Style of the amount text
@Composable
fun getCheckboxTextStyle(dedicatedMode: Boolean): TextStyle =
    if (dedicatedMode) ArlaTheme.typography.dedicatedAmountText else ArlaTheme.typography.amountText

// Style of the ingredient text
@Composable
fun getCheckboxSecondaryTextStyle(dedicatedMode: Boolean): TextStyle =
    if (dedicatedMode) ArlaTheme.typography.dedicatedIngredientText else ArlaTheme.typography.ingredientText
