/*
 * Compose preview of RatingCard with the given rating data, null by default, leaving isEnabled at
 * the card's default. The star count sits in remembered state starting at 5, and onRatingChanged
 * writes the new value back so the card redraws with it.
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
private fun RatingCardPreview(data: RatingData? = null) {
    var yourRating by remember { mutableIntStateOf(5) }

    ArlaUxLibraryTheme {
        val yourRatingTextText: (rating: Int) -> String = { _ -> "Mycket bra" }

        RatingCard(
            data = data,
            noRatingsText = "Var den första att dela ditt betyg!",
            yourRatingText = yourRatingTextText,
            rating = yourRating,
            onRatingChanged = { yourRating = it },
        )
    }
}
