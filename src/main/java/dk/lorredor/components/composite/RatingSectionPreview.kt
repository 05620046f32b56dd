/*
 * Preview content for RatingSection with sample rating data and the default isDedicatedView of
 * RatingSectionInput, storing the chosen rating in the supplied MutableIntState.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import dk.lorredor.components.RatingData

@Composable
internal fun RatingSectionPreviewContent(
    ratingData: RatingData,
    yourRatingState: MutableIntState,
) {
    var yourRating by yourRatingState
    val yourRatingText: (Int) -> String = { _ -> "Mycket bra" }
    // Each change from the card replaces the stored rating, so the preview shows the latest pick.
    val onRatingChanged: (Int) -> Unit = { value -> yourRating = value }

    RatingSection(
        RatingSectionInput(
            title = "Receptets betyg",
            ratingData = ratingData,
            noRatingsText = "Var den första att dela ditt betyg!",
            yourRatingText = yourRatingText,
            yourRating = yourRating,
            onRatingChanged = onRatingChanged,
        ),
    )
}
