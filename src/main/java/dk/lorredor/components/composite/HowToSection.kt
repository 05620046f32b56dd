/*
 * Renders a recipe's how-to block from a HowToSectionInput: a title, one StepListGroup per step
 * section, and a closing row with an icon and the ready-meal text. Each group's step clicks are
 * paired with that section's position into a StepIndex and handed to the input's onStepClick, so
 * the caller learns both which section and which step was tapped.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.StepListGroup
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.baseSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun HowToSection(input: HowToSectionInput) {
    // Full-width tinted background with padding only at the start, top and end; the trailing
    // 8-unit spacer supplies the bottom gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ArlaTheme.colors.gG3)
            .padding(
                start = spacing(4),
                top = spacing(6),
                end = spacing(4),
            )
    ) {
        Text(
            text = input.title,
            style = ArlaTheme.typography.largeBold,
            color = ArlaTheme.colors.gG5,
        )

        Spacer(modifier = Modifier.height(spacing(6)))

        Column(
            Modifier.padding(horizontal = baseSpacing())
        ) {
            // forEachIndexed counts from zero, so a click in the second section becomes
            // StepIndex(1, it), where it is the value StepListGroup reports for the step.
            input.stepSectionList.forEachIndexed { index, stepSection ->
                StepListGroup(
                    stepList = stepSection.stepList,
                    stepText = input.stepText,
                    header = stepSection.header,
                    onStepClick = { input.onStepClick.invoke(StepIndex(index, it)) },
                    onCheckAnimationEnd = {}
                )
                // Added after every section, the last one included, which keeps the final group
                // apart from the ready-meal row.
                Spacer(modifier = Modifier.height(spacing(8)))
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(ArlaIcon.iconXAlt.loadPainter(), contentDescription = "")
            Spacer(Modifier.width(spacing(2)))
            Text(
                text = input.readyMealText,
                style = ArlaTheme.typography.lBold,
                color = ArlaTheme.colors.gG5,
            )
        }
        Spacer(modifier = Modifier.height(spacing(8)))
    }
}
