/*
 * Renders a rating card. If summary data is present it shows the average value with static stars
 * next to the review count and caption. Otherwise it shows an image and the no-ratings text. Both
 * cases end with a divider, an uppercase label for the user's rating and an interactive star row.
 * The caller owns the rating through rating and onRatingChanged; the only local state is the label
 * text.
 */
package dk.lorredor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

import dk.lorredor.components.helpers.conditional
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * isEnabled only decides whether the outline border is drawn, and canChangeRating is passed
 * straight to the input stars.
 */
@Composable
fun RatingCard(
    data: RatingData?,
    noRatingsText: String,
    yourRatingText: (rating: Int) -> String,
    rating: Int,
    onRatingChanged: (newRating: Int) -> Unit,
    isEnabled: Boolean = false,
    canChangeRating: Boolean = true,
) {
    // Holds the label text from the last drag or committed change and is null until the first such
    // event. Once set it is kept for the life of this composition, so a later change of the rating
    // parameter alone does not alter the label.
    var currentRatingTextState by remember { mutableStateOf<String?>(null) }
    val borderColor = ArlaTheme.colors.outline
    val cornerShape = ArlaTheme.shapes.card

    // Falls back to the caller's text for the current rating. With rating 5 and no interaction the
    // label is yourRatingText(5); after dragging to 3 it becomes yourRatingText(3).
    val yourRatingWord = currentRatingTextState ?: yourRatingText(rating)

    // Clip comes before background so the fill follows the card shape. Padding comes last so the
    // border sits at the outer edge rather than inside the padding.
    Column(
        modifier =
            Modifier
                .clip(ArlaTheme.shapes.card)
                .background(ArlaTheme.colors.cardBackground)
                .conditional(isEnabled) {
                    border(BorderStroke(1.dp, borderColor), cornerShape)
                }
                .padding(start = spacing(5), top = spacing(5), end = spacing(5), bottom = spacing(7)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        if (data != null) {
            // IntrinsicSize.Max gives the row the height of its tallest child, so the divider's
            // fillMaxHeight stretches to exactly that height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max).padding(top = spacing(4)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Equal weights split the width left after the 1dp divider evenly between the
                // value column and the review column.
                Column(modifier = Modifier.weight(0.5f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        data.value.toString(),
                        color = ArlaTheme.colors.textPrimary,
                        style = ArlaTheme.typography.headline,
                    )
                    Spacer(modifier = Modifier.height(spacing(2)))
                    // These read-only stars are built from the same value shown as text above.
                    StarRating(
                        value = StarRatingValue.createStaticRating(data.value),
                        config = StarRatingConfig.defaultConfig(),
                    )
                }
                Divider(
                    color = ArlaTheme.colors.outline,
                    modifier = Modifier.fillMaxHeight().width(1.dp).padding(vertical = spacing(2)),
                )
                Column(modifier = Modifier.weight(0.5f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        data.reviews,
                        color = ArlaTheme.colors.textPrimary,
                        style = ArlaTheme.typography.headline,
                    )
                    Spacer(modifier = Modifier.height(spacing(2)))
                    Text(
                        data.reviewsText.uppercase(),
                        color = ArlaTheme.colors.textSecondary,
                        style = ArlaTheme.typography.caption,
                    )
                }
            }
        } else {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = ArlaIcon.noRatings.loadPainter(),
                    contentDescription = "",
                )
                Text(
                    noRatingsText,
                    color = ArlaTheme.colors.textMuted,
                    style = ArlaTheme.typography.body,
                )
            }
        }
        // Scaled gap before the divider that separates the summary area from the user's own
        // rating.
        Spacer(modifier = Modifier.height(8.5f.scaledSpacing))
        Divider(
            color = ArlaTheme.colors.outline,
        )
        Text(
            yourRatingWord.uppercase(),
            modifier = Modifier.fillMaxWidth().padding(vertical = spacing(4)),
            color = ArlaTheme.colors.accent,
            textAlign = TextAlign.Center,
            style = ArlaTheme.typography.label,
        )
        // A drag only refreshes the label text. A committed change refreshes it and then forwards
        // the new value through onRatingChanged.
        StarRating(
            value =
                StarRatingValue.createInputRating(
                    startRating = rating,
                    canChangeRating = canChangeRating,
                    onDraggedValueChanged = { newRating -> currentRatingTextState = yourRatingText(newRating) },
                    onRatingChanged = { newRating ->
                        currentRatingTextState = yourRatingText(newRating)
                        onRatingChanged(newRating)
                    },
                ),
            config = StarRatingConfig.defaultConfig().withSize(40.dp).withPadding(spacing(2)),
        )
    }
}
