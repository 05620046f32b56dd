/*
 * Renders a meal-plan card: mealPlanCard loads the background image once and picks a layout by
 * data subtype, either a centered blank prompt with one primary button or a titled list panel.
 * Both layouts paint that image behind themselves with a darkening gradient.
 * onSelectActionCallback drives the main button in either layout, while onEditCallback reaches
 * only the list's item cells. An empty item list shows a dashed-outline message in place of the
 * cells.
 */
package dk.lorredor.components.composite

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ButtonType
import dk.lorredor.components.LabelBadge
import dk.lorredor.components.LargeButton
import dk.lorredor.components.TertiaryButton
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.defaultSpacing
import dk.lorredor.components.theme.spacing
import dk.lorredor.components.theme.scaledSpacing

import kotlin.collections.forEachIndexed

/**
 * Centered layout for the blank subtype; its only interaction is the primary button, which calls
 * onShowMealPlan.
 */
@Composable
private fun blankMealPlanCard(
    card: BlankMealPlanCard,
    backgroundBitmap: ImageBitmap,
    onShowMealPlan: () -> Unit,
) {
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawScaledBackgroundWithGradient(backgroundBitmap) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = card.title,
            modifier = Modifier.padding(top = 14.spacing, bottom = defaultSpacing()),
            color = ArlaTheme.colors.textColor,
            style = ArlaTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        Text(
            text = card.description,
            modifier = Modifier,
            color = ArlaTheme.colors.textColor,
            style = ArlaTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
        )

        LargeButton(
            Modifier.padding(top = 6.spacing, bottom = 14.spacing),
            text = card.buttonText,
            buttonType = ButtonType.PRIMARY,
            enabled = true,
            onClick = onShowMealPlan,
        )
    }
}

/**
 * Shown in place of item cells when the list has no items: an icon tile beside the empty-list text
 * inside a dashed outline.
 */
@Composable
private fun emptyListMessage(list: MealPlanCardList) {
    // Read during composition so the draw lambda below captures a plain Color value.
    val dashedBorderColor = ArlaTheme.colors.dashedBorderColor
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 5.spacing, end = 5.spacing, bottom = 2.5f.scaledSpacing)
            .drawBehind { drawDashedBorder(dashedBorderColor) },
        Arrangement.Start,
        Alignment.CenterVertically,
    ) {
        // Modifier order matters: the first padding spaces the tile from the border, the
        // background fills the tile, and the inner padding insets the icon within it.
        Icon(
            ArlaIcon.emptyListIcon.loadPainter(),
            modifier = Modifier
                .padding(start = 3.spacing, top = 3.spacing, end = 2.spacing, bottom = 3.spacing)
                .background(
                    color = ArlaTheme.colors.backgroundColor,
                    shape = ArlaTheme.shapes.small,
                )
                .padding(2.spacing)
                ,
            contentDescription = "",
        )
        Text(
            text = list.emptyListText,
            color = Color(0xFF3E3E3E),
            style = ArlaTheme.typography.caption,
        )
    }
}

/**
 * List layout: title and description on the background image, then a panel with top-rounded
 * corners holding a tag badge, the items or the empty message, and a button that calls
 * onShowMealPlan.
 */
@Composable
private fun mealPlanCardList(
    list: MealPlanCardList,
    backgroundBitmap: ImageBitmap,
    onShowMealPlan: () -> Unit,
    onItemSelected: (MealPlanItem) -> Unit,
) {
    val colors = ArlaTheme.colors
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawScaledBackgroundWithGradient(backgroundBitmap) }
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = list.title,
            modifier = Modifier.padding(start = 5.spacing, top = 9.spacing, end = 5.spacing, bottom = 2.spacing),
            color = colors.textColor,
            style = ArlaTheme.typography.h5,
        )
        Text(
            text = list.description,
            modifier = Modifier.padding(horizontal = 5.spacing),
            color = colors.textColor,
            style = ArlaTheme.typography.body1,
        )

        // Top padding comes before the background, so that gap shows the image; horizontal padding
        // comes after, so it insets content inside the panel.
        Column(
            Modifier
                .padding(top = 4.spacing)
                .fillMaxWidth()
                .background(colors.cardBackground, RoundedCornerShape(5.spacing, 5.spacing, 0.dp, 0.dp))
                .padding(horizontal = 5.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offset moves the badge up by three spacing units without changing layout, so it
            // straddles the panel's top edge while later children keep their positions.
            LabelBadge(
                list.listTag.uppercase(),
                colors.badgeColor,
                Modifier
                    .align(Alignment.End)
                    .offset(y = (-3).spacing)
                    .padding(end = 5.spacing)
            )

            if (list.items.isEmpty()) {
                emptyListMessage(list)
            } else {
                // Spacers go only between items, so three items get two gaps and a single item
                // gets none.
                list.items.forEachIndexed { index, item ->
                    if (index > 0) {
                        Spacer(Modifier.height(2.5f.scaledSpacing))
                    }
                    MealPlanItemCell(
                        item = item,
                        onItemSelected = onItemSelected,
                    )
                }
            }
            // Shown whether or not the list is empty.
            TertiaryButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 5.spacing, bottom = 2.5f.scaledSpacing),
                text = list.buttonText,
                icon = dk.lorredor.components.ArlaIcon.iconIAlt,
                onClick = onShowMealPlan,
            )
        }
    }
}

@Composable
fun mealPlanCard(
    data: MealPlanCardData,
    @DrawableRes imageResId: Int,
    onSelectActionCallback: () -> Unit,
    onEditCallback: (MealPlanItem) -> Unit,
) {
    // Loaded here once and passed to whichever layout is chosen, so both share the same
    // background.
    val backgroundBitmap = ImageBitmap.imageResource(id = imageResId)
    // Used as an expression, this when must cover every MealPlanCardData subtype to compile.
    return when (data) {
        is BlankMealPlanCard -> blankMealPlanCard(data, backgroundBitmap, onSelectActionCallback)
        is MealPlanCardList -> mealPlanCardList(data, backgroundBitmap, onSelectActionCallback, onEditCallback)
    }
}

// Draws the bitmap stretched over the whole area and darkens it with a vertical black gradient.
private fun DrawScope.drawScaledBackgroundWithGradient(backgroundBitmap: ImageBitmap) {
    // Source height works out to size.height * bitmap.width / size.width, the slice matching the
    // area's aspect ratio; e.g. a 1000x800 bitmap in a 500x300 area gives scaleX 0.5, scaled
    // height 400, scaleY 0.75 and a 1000x600 source from the top, drawn at a uniform half scale.
    val scaleX = size.width / backgroundBitmap.width
    val scaledImageHeight = backgroundBitmap.height * scaleX
    val scaleY = size.height / scaledImageHeight
    val scaledImageHeightY = (backgroundBitmap.height * scaleY).toInt()
    drawImage(
        backgroundBitmap,
        srcSize = IntSize(backgroundBitmap.width.toInt(), scaledImageHeightY),
        dstSize = IntSize(size.width.toInt(), size.height.toInt()),
    )

    // With no size given the gradient rect covers the whole area; its three colors are spread
    // evenly from top to bottom, so darkening rises from 15% to 60% black.
    drawRect(
        brush = Brush.verticalGradient(
            listOf(
                Color.Black.copy(alpha = 0.15f),
                Color.Black.copy(alpha = 0.45f),
                Color.Black.copy(alpha = 0.6f),
            )
        )
    )
}

/**
 * Outlines the whole area with a default-width stroke, 10 px dashes and 10 px gaps from phase 0,
 * and 2 px corners; all in pixels, not dp.
 */
private fun DrawScope.drawDashedBorder(color: Color) {
    drawRoundRect(
        color,
        cornerRadius = CornerRadius(2f, 2f),
        style = Stroke(
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f),
                0f
            )
        ),
    )
}
