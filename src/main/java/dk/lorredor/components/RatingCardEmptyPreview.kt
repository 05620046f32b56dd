/*
 * Shows RatingCard with no summary data and default flags, so the placeholder appears without a
 * border and the stars accept input.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

import dk.lorredor.components.theme.ArlaUxLibraryTheme

@Preview
@Composable
private fun RatingCardEmptyPreview() {
    // Local rating state that starts at 5 and is updated by onRatingChanged, so the preview keeps
    // the chosen value.
    var yourRating by remember { mutableIntStateOf(5) }

    ArlaUxLibraryTheme {
        val yourRatingTextText: (rating: Int) -> String = { _ -> "Mycket bra" }

        RatingCard(
            data = null,
            noRatingsText = "Var den första att dela ditt betyg!",
            yourRatingText = yourRatingTextText,
            rating = yourRating,
            onRatingChanged = { yourRating = it },
        )
    }
}
