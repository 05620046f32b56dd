/*
 * Shows a titled nutrition card with three parts: the primary value row, an animated block of
 * secondary value rows, and a button row at the bottom. The expanded flag passed in decides
 * whether the secondary block is visible. The button only forwards clicks to onClick, so the
 * caller must flip expanded for the block to open or close.
 */
package dk.lorredor.components.composite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dk.lorredor.components.IconListItem
import dk.lorredor.components.IconListType
import dk.lorredor.components.buttonListItem
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * The primary value is always shown, secondary values only while expanded. The caller owns
 * expanded and is expected to change it through onClick.
 */
@Composable
fun NutritionSection(
    title: String,
    value: NutritionalValue,
    list: List<NutritionalValue>,
    expanded: Boolean,
    buttonText: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ArlaTheme.colors.background)
            .padding(horizontal = spacing(4), vertical = spacing(6))
    ) {
        Text(
            modifier = Modifier,
            text = title,
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.subtitle
        )
        Spacer(modifier = Modifier.height(spacing(6)))

        // Clipping before the background keeps the surface fill and every row inside the large
        // shape's outline.
        Column(modifier = Modifier.clip(ArlaTheme.shapes.large).background(ArlaTheme.colors.surface)) {
            IconListItem(
                icon = value.icon,
                headline = value.text.text(),
                secondaryText = value.amountText.text(),
                type = IconListType.ONE_LINE
            )
            // Every value row is followed by a divider, so a divider sits above the button whether
            // the section is collapsed or expanded.
            Divider(modifier = Modifier.padding(start = spacing(13)))

            // Expanding and shrinking vertically animates the card's height instead of letting
            // rows appear at once. With an empty list the block adds no rows.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Column {
                    list.forEach {
                        IconListItem(
                            icon = it.icon,
                            headline = it.text.text(),
                            secondaryText = it.amountText.text(),
                            type = IconListType.ONE_LINE
                        )
                        Divider(modifier = Modifier.padding(start = spacing(13)))
                    }
                }
            }

            // Passed selected = true in both states, so the button's look does not follow
            // expanded.
            buttonListItem(
                buttonText = buttonText,
                selected = true,
                onClick = { onClick() }
            )
        }
    }
}
