/*
 * Draws one recipe card of a swipe stack as a Compose layout: an image area on top, then a rating
 * row, the title, a time and ingredient row, a two-line description and the discover buttons at
 * the bottom. The caller drives it through three inputs. The RecipeSwipeCardState picks the
 * shadow, border or overlay, the DiscoverButtonState is what the buttons show, and elevation
 * scales the whole card. The card keeps no state of its own: a button press only calls
 * onDiscoverButtonClick with the new button state, so the caller must store it and pass it back as
 * recipeState before the buttons change.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.DiscoverButtons
import dk.lorredor.components.StarRating
import dk.lorredor.components.StarRatingConfig
import dk.lorredor.components.StarRatingValue
import dk.lorredor.components.helpers.ScreenType
import dk.lorredor.components.helpers.conditional
import dk.lorredor.components.helpers.screenType
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * elevation is used as a scale factor for the whole card, so 1f draws it at full size and 0.95f at
 * 95 percent. overlayAlpha only matters when state is NEXT: 0f leaves the card fully visible, and
 * 1f covers it with the opaque surface color.
 */
@Composable
fun RecipeSwipeCard(
    state: RecipeSwipeCardState,
    recipeState: DiscoverButtonState,
    recipeSwipeCardData: RecipeSwipeCardData,
    onDiscoverButtonClick: (DiscoverButtonState) -> Unit,
    modifier: Modifier = Modifier,
    elevation: Float = 1f,
    overlayAlpha: Float = 0f,
) {

    // The border color is the theme's card border color at 5 percent opacity, so the DEFAULT and
    // NEXT outlines stay faint.
    val propBorder = dk.lorredor.components.theme.ArlaTheme.colors.rCBorder
        .copy(alpha = 0.05f)
    val corners = dk.lorredor.components.theme.ArlaTheme.shapes.button
    val shadowElevation = dk.lorredor.components.theme.ArlaTheme.shadows.smallShadow
    // This is an upper bound on the card's height: a shorter parent makes the card shorter, but
    // the card never grows taller than 534 dp.
    val maxHeight = 534.dp

    // scale only changes how the card is drawn, not the space it takes in layout, so an elevation
    // below 1f leaves a gap around the drawn card. This Box also gives the NEXT overlay a parent
    // to match in size.
    Box(
        modifier = modifier
            .scale(elevation)
            .clip(corners)
            .heightIn(0.dp, maxHeight)
    ) {
        // The active card gets a shadow, the default and next cards a thin border
        Column(
            modifier = Modifier
                .conditional(state == RecipeSwipeCardState.ACTIVE) {
                    // The shadow is applied before the clip and background, so it is drawn around
                    // the rounded shape instead of being clipped away.
                    shadow(shadowElevation, ambientColor = Color.DarkGray)
                }
                .clip(corners)
                .background(dk.lorredor.components.theme.ArlaTheme.colors.rCSurface)
                .conditional(state == RecipeSwipeCardState.DEFAULT || state == RecipeSwipeCardState.NEXT) {
                    // The border comes after the background, so the line is drawn on top of the
                    // surface color.
                    border(1.dp, propBorder, corners)
                }
                .padding(bottom = spacing(5))
        ) {

            // weight(1f) lets the image area take whatever height is left after the text and
            // buttons, within the card's height limit. The placeholder color shows where no image
            // covers the area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(dk.lorredor.components.theme.ArlaTheme.colors.rCPlaceholder)
            ) {
                // With a null imageResource, only the placeholder background is drawn.
                if (recipeSwipeCardData.imageResource != null) {
                        // The image fills the width but is capped at 256 dp high, so a taller
                        // image area shows placeholder below it.
                        ArlaImage(
                            resource = recipeSwipeCardData.imageResource,
                            modifier = Modifier.fillMaxWidth().heightIn(0.dp, 256.dp),
                            contentDescription = ""
                        )
                }
            }
            Spacer(modifier = Modifier.height(spacing(5)))
            Column(
                modifier = Modifier.padding(horizontal = spacing(4))
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.height(spacing(6))
                ) {
                    // The same rating value feeds both the stars and the number beside them; for
                    // example, 4.5f gives stars for 4.5 and the text "4.5".
                    StarRating(StarRatingValue.createStaticRating(recipeSwipeCardData.rating),
                        config = StarRatingConfig.defaultConfig())
                    Spacer(modifier = Modifier.width(spacing(2)))
                    Text(
                        text = recipeSwipeCardData.rating.toString(),
                            style = dk.lorredor.components.theme.ArlaTheme.typography.h4,
                        color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextPrimary
                    )
                    Spacer(modifier = Modifier
                        .width(spacing(2)))
                    // The review count is wrapped in parentheses, so 356 becomes "(356)".
                    Text(
                        text = "(${recipeSwipeCardData.reviews})",
                            style = dk.lorredor.components.theme.ArlaTheme.typography.bodySmallInfo,
                        color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextSecondary
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(
                            spacing(2)
                        )
                )
                // The title is kept to one line and cut with an ellipsis. SHORT screens get h3 and
                // all others get h2. The fixed 38 dp height keeps the rows below in the same place
                // whatever the style.
                Text(
                    text = recipeSwipeCardData.title,
                    style =
                        if (screenType() == ScreenType.SHORT) {
                                dk.lorredor.components.theme.ArlaTheme.typography.h3
                        } else {
                                dk.lorredor.components.theme.ArlaTheme.typography.h2
                        },
                    color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(end = spacing(2)).height((38.dp))
                )
                // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the
                // divider's fillMaxHeight a finite height to fill.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(top = 8.dp)
                ) {
                    // A blank time (empty or only whitespace) hides the clock icon, the time text
                    // and the divider, leaving only the ingredient text in the row.
                    if (!recipeSwipeCardData.time.isBlank()) {
                        Image(ArlaIcon.clock.loadPainter(), "", Modifier.size(16.dp))
                        Text(
                            text = recipeSwipeCardData.time,
                                style = dk.lorredor.components.theme.ArlaTheme.typography.h4,
                            color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextPrimary,
                            modifier = Modifier.padding(start = spacing(2))
                        )
                        // The divider is 1 dp wide. Because the padding comes before the width,
                        // the scaled spacing sits outside the line on both sides.
                        Divider(
                            color = dk.lorredor.components.theme.ArlaTheme.colors.rCDivider,
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(horizontal = scaledSpacing(1.5f))
                                .width(1.dp)
                        )
                    }
                    // ingredientsText is turned into a string by calling text() during
                    // composition.
                    Text(
                        text = recipeSwipeCardData.ingredientsText.text(),
                        style = dk.lorredor.components.theme.ArlaTheme.typography.bodySmallInfo,
                        color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextSecondary
                    )

                }
                Spacer(modifier = Modifier
                    .height(spacing(2)))
                // The description is limited to two lines with an ellipsis, inside a fixed 62 dp
                // height, so the card's layout does not shift with text length.
                Text(
                    text = recipeSwipeCardData.description,
                    style = dk.lorredor.components.theme.ArlaTheme.typography.body,
                    color = dk.lorredor.components.theme.ArlaTheme.colors.rCTextDescription,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.height(62.dp)
                )
            }
            // SHORT screens get a smaller gap above the buttons: spacing(2) instead of spacing(5).
            Spacer(modifier = Modifier
                .height(
                    if (screenType() == ScreenType.SHORT) {
                            spacing(2)
                    } else {
                            spacing(5)
                    }
                ))
            // Presses are passed straight to the caller. The buttons keep showing recipeState
            // until the caller recomposes the card with the new state.
            DiscoverButtons(state = recipeState, onClick = { newState -> onDiscoverButtonClick(newState) })
        }
        // Overlay on the next card, faded by overlayAlpha
        if(state == RecipeSwipeCardState.NEXT){
            // matchParentSize sizes the overlay to the card without changing the Box's own size.
            // It is drawn after the Column, so it lies on top of the content.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(dk.lorredor.components.theme.ArlaTheme.colors.rCSurface.copy(alpha = overlayAlpha))

            )
        }
    }
}

/**
 * ACTIVE gets a shadow, DEFAULT a faint border, and NEXT a border plus the overlay faded by
 * overlayAlpha.
 */
enum class RecipeSwipeCardState { DEFAULT, ACTIVE, NEXT }
