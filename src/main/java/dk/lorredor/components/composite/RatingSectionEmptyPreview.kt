/*
 * Preview content for the no-ratings case: ratingData is null, so RatingSection gets only
 * noRatingsText and the current rating, and isDedicatedView keeps the RatingSectionInput default.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

@Composable
internal fun RatingSectionEmptyPreviewContent(
    yourRatingState: MutableIntState,
) {
    // Writes from onRatingChanged land in the caller's state, which feeds yourRating on the next
    // composition.
    var yourRating by yourRatingState
    val yourRatingText: (Int) -> String = { _ -> "Mycket bra" }
    val onRatingChanged: (Int) -> Unit = { value -> yourRating = value }

    RatingSection(
        RatingSectionInput(
            title = "Receptets betyg",
            ratingData = null,
            noRatingsText = "Var den första att dela ditt betyg!",
            yourRatingText = yourRatingText,
            yourRating = yourRating,
            onRatingChanged = onRatingChanged,
        ),
    )
}
