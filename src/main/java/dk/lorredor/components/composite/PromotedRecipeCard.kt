/*
 * Renders a promoted-recipe card: a heading from promotedLabel above a shadowed, bordered,
 * clickable row whose content depends on which PromotedRecipeData subtype is passed. A
 * PromotedRecipeLoading fills the row with a centred spinner in a 158 dp box. A PromotedRecipe
 * fills it with its thumbnail, an optional time badge over it, and a clipped title and description
 * beside it. The whole row calls data.onClick when tapped; for the loading state that is an empty
 * lambda, so taps do nothing.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.DropShadow
import dk.lorredor.components.dropShadow
import dk.lorredor.components.LabelBadge
import dk.lorredor.components.helpers.ArlaIndication
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * Takes the state as one sealed value, so a caller can swap the loading placeholder for the loaded
 * recipe while the heading and card frame stay the same.
 */
@Composable
fun PromotedRecipeCard(data: PromotedRecipeData) {
    // Remembered so the clickable row keeps one interaction source across recompositions instead
    // of receiving a fresh one each time.
    val source = remember {
        MutableInteractionSource()
    }

    // Outer column paints the theme background and pads both the heading and the card, with
    // spacing(5) on top versus spacing(4) on the other sides.
    Column(
        modifier = Modifier
            .background(ArlaTheme.colors.background)
            .padding(start = spacing(4), top = spacing(5), end = spacing(4), bottom = spacing(4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawn in both states, since promotedLabel is declared on the sealed base type.
        Text(modifier = Modifier.padding(bottom = spacing(4)), text = data.promotedLabel, style = ArlaTheme.typography.title)

        // The shadow is applied before the surface background so it shows around the filled card;
        // the fill, border and click indication all use the card shape so their outlines coincide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = ArlaTheme.shapes.card,
                    shadow = DropShadow.smallShadow()
                )
                .background(ArlaTheme.colors.surface, ArlaTheme.shapes.card)
                .border(1.dp, ArlaTheme.colors.border, ArlaTheme.shapes.card)
                .clickable(
                    interactionSource = source,
                    indication = ArlaIndication(ArlaTheme.shapes.card),
                    onClick = data.onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Branches on the sealed subtype with no else branch, so every subtype of
            // PromotedRecipeData needs its own case here.
            when (data) {
                is PromotedRecipeLoading -> {
                    // Uses the same 158 dp size as the thumbnail so the card keeps a similar
                    // height while loading.
                    Box(
                        modifier = Modifier
                            .padding(spacing(3))
                            .size(158.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = ArlaTheme.colors.primary)
                    }
                }

                is PromotedRecipe -> {
                    // The Box stacks the badge over the image's top-start corner; the end padding
                    // scaledSpacing(3.5f) separates the image from the text column.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = spacing(3),
                                top = spacing(3),
                                end = scaledSpacing(3.5f),
                                bottom = spacing(3)
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Image of the recipe.
                        ArlaImage(
                            resource = data.recipeThumbnail,
                            modifier = Modifier
                                .size(158.dp)
                                .clip(ArlaTheme.shapes.image)
                        )

                        // Cooking time badge.
                        data.recipeTimeLabel?.let { time ->
                            LabelBadge(text = time, modifier = Modifier.padding(spacing(2)))
                        }
                    }

                    // Text column sits to the right of the image, padded spacing(3) from the
                    // card's end edge.
                    Column(
                        modifier = Modifier.padding(end = spacing(3)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Capped at two lines with an ellipsis, so a long title cannot push the
                        // card taller.
                        Text(
                            text = data.recipeTitle,
                            color = ArlaTheme.colors.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = ArlaTheme.typography.cardTitle
                        )

                        // Allows up to three lines and is separated from the title by the default
                        // spacing() step.
                        Text(
                            modifier = Modifier.padding(top = spacing()),
                            text = data.recipeDescription,
                            color = ArlaTheme.colors.subtitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = ArlaTheme.typography.body
                        )
                    }
                }
            }
        }


    }
}
