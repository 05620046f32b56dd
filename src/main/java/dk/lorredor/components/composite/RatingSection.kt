/*
 * Renders a full-width column with the section title above a RatingCard, passing the rating texts,
 * current rating and change callback straight through from RatingSectionInput. The isDedicatedView
 * flag switches between a bare, unpadded layout and a padded section on the themed background, and
 * also decides whether the card is enabled.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.lorredor.components.RatingCard
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
internal fun RatingSection(input: RatingSectionInput) {
    // Transparent in the dedicated view so whatever is behind it shows through; otherwise the
    // section uses the theme's section background.
    val containerColor = if (input.isDedicatedView) Color.Transparent else ArlaTheme.colors.sectionBackground

    // Background comes before padding in the modifier chain, so the colour also fills the padded
    // area.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(
                    if (input.isDedicatedView) {
                        PaddingValues(0.dp)
                    } else {
                        // The bottom uses spacing(12) against spacing(6) at the top, leaving more
                        // room under the card than above the title.
                        PaddingValues(
                            start = spacing(4),
                            top = spacing(6),
                            end = spacing(4),
                            bottom = spacing(12),
                        )
                    },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = input.title,
            color = ArlaTheme.colors.titleText,
            style = ArlaTheme.typography.sectionTitle,
        )
        // The gap between title and card is spacing(4) in the dedicated view and spacing(6)
        // otherwise.
        Spacer(modifier = Modifier.height(if (input.isDedicatedView) spacing(4) else spacing(6)))
        // isEnabled follows isDedicatedView, so the card is enabled only in the dedicated view,
        // while canChangeRating comes separately from canRate.
        RatingCard(
            data = input.ratingData,
            noRatingsText = input.noRatingsText,
            yourRatingText = input.yourRatingText,
            rating = input.yourRating,
            onRatingChanged = input.onRatingChanged,
            isEnabled = input.isDedicatedView,
            canChangeRating = input.canRate,
        )
    }
}
