/*
 * Draws one 72 dp tall meal plan row and reports a tap anywhere on it as a selection of its item.
 * The item's runtime type picks the layout: a recipe shows its image, an optional tag badge and
 * cooking time, and its name, while a note shows a square icon tile and up to two lines of text.
 * When selected is true, a trailing icon is added and presses on it are sent to onPress.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.DropShadow
import dk.lorredor.components.dropShadow
import dk.lorredor.components.LabelBadge
import dk.lorredor.components.helpers.ArlaIndication
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun MealPlanItemCell(
    modifier: Modifier = Modifier,
    item: MealPlanItem,
    onItemSelected: (MealPlanItem) -> Unit,
    elevated: Boolean = true,
    selected: Boolean = false,
    onPress: () -> Unit = {}
) {
    // Kept across recompositions so the clickable keeps the same interaction source and its
    // pressed state is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    val customIndication = ArlaIndication(ArlaTheme.shapes.medium)
    // Binds the current item into a no-argument lambda that is rebuilt only when the callback or
    // the item changes, so a click always reports the item this row is showing.
    val onSelected = remember(onItemSelected, item) {
        { onItemSelected.invoke(item) }
    }
    val shape = ArlaTheme.shapes.medium

    // The shadow, surface fill and 1 dp outline all use the same medium shape, so they share one
    // outline.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = customIndication
            ) {
                onSelected.invoke()
            }
            .dropShadow(shape, if (elevated) DropShadow.mediumShadow() else null)
            .background(ArlaTheme.colors.surface, shape)
            .border(1.dp, ArlaTheme.colors.outline, shape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only recipes and notes have a layout here; an item of any other type leaves the row
        // holding just the optional selection icon.
        when (item) {
            is MealPlanRecipe -> {
                // Filling the 72 dp height at a 1:1 ratio gives a 72 by 72 square, and its end
                // corners are squared off so only the row's start corners stay rounded.
                ArlaImage(
                    resource = item.image,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(
                            ArlaTheme.shapes.medium.copy(
                                topEnd = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp),
                            )
                        )
                )
                // Weight 1 takes all the width left after the 72 dp image and, when selected, the
                // trailing icon.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = spacing(3)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header row is drawn only if a tag or a cooking time exists; with tagName
                    // null and cookingTime set it holds just the caption, and with both null the
                    // name sits alone.
                    if (item.tagName != null || item.cookingTime != null) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
                        ) {
                            if (item.tagName != null) {
                                // The end padding keeps a gap between the badge and a cooking time
                                // that follows it.
                                LabelBadge(item.tagName, ArlaTheme.colors.badge, Modifier.padding(end = scaledSpacing(1.5f)))
                            }
                            if (item.cookingTime != null) {
                                Text(item.cookingTime, color = ArlaTheme.colors.textPrimary, style = ArlaTheme.typography.caption)
                            }
                        }
                    }
                    Text(item.name, style = ArlaTheme.typography.body)
                }
            }
            is MealPlanNote -> {
                // Takes the image's place as a 72 by 72 tile with a 24 dp icon centred in it.
                Box(
                    modifier = Modifier
                        .background(ArlaTheme.colors.surfaceVariant)
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(painter = ArlaIcon.iconB.loadPainter(), contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // Weighted like the recipe column; a long note is cut to two lines and ends with
                // an ellipsis.
                Text(
                    item.note,
                    modifier = Modifier
                        .padding(horizontal = spacing(3))
                        .weight(1f),
                    style = ArlaTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

        if (selected) {
            Icon(
                painter = ArlaIcon.iconSAlt.loadPainter(),
                contentDescription = "",
                modifier = Modifier
                    .background(ArlaTheme.colors.surface)
                    .padding(end = spacing(4))
                    .pointerInput(onPress) {
                        // Forwards every press on the icon to onPress
                        awaitPointerEventScope {
                            // Keyed on onPress, so this loop is cancelled and restarted with the
                            // new callback whenever onPress changes.
                            while (true) {
                                val event = awaitPointerEvent()
                                // Every change is consumed and marked as handled for other pointer
                                // handlers, even when the event does not trigger onPress.
                                event.changes.forEach { it.consume() }
                                when (event.type) {
                                    // Fires as the finger goes down, not on release; move and
                                    // release events are ignored.
                                    PointerEventType.Press -> {
                                        onPress()
                                    }
                                }
                            }
                        }
                    },
                tint = ArlaTheme.colors.icon
            )
        }
    }
}
