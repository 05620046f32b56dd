/*
 * Preview content for the dedicated layout: it shows RatingSection with isDedicatedView true and
 * fixed sample texts, and keeps the chosen rating in a MutableIntState owned by the caller.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import dk.lorredor.components.RatingData

@Composable
internal fun RatingSectionDedicatedPreviewContent(
    ratingData: RatingData,
    yourRatingState: MutableIntState,
) {
    // Delegated property: reads come from the state and writes go back to it, which recomposes
    // with the new rating.
    var yourRating by yourRatingState
    // Gives the same label for every rating value.
    val yourRatingText: (Int) -> String = { _ -> "Mycket bra" }
    val onRatingChanged: (Int) -> Unit = { value -> yourRating = value }

    RatingSection(
        RatingSectionInput(
            title = "Receptets betyg",
            ratingData = ratingData,
            noRatingsText = "Var den första att dela ditt betyg!",
            yourRatingText = yourRatingText,
            yourRating = yourRating,
            onRatingChanged = onRatingChanged,
            isDedicatedView = true,
        ),
    )
}
