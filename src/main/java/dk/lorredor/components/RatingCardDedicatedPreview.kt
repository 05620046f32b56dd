/*
 * Shows RatingCard with a border in a padded box. The tooling uses the null default for data, so
 * the no-ratings placeholder appears.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.spacing

@Preview
@Composable
private fun RatingCardDedicatedPreview(data: RatingData? = null) {
    // Starts at 5 and is written back by onRatingChanged, so the card receives each committed
    // rating on recomposition.
    var yourRating by remember { mutableIntStateOf(5) }

    ArlaUxLibraryTheme {
        // Ignores the rating and always returns one fixed text, so the label does not change with
        // the stars.
        val yourRatingTextText: (rating: Int) -> String = { _ -> "Mycket bra" }

        Box(
            modifier = Modifier.padding(spacing(3)),
            contentAlignment = Alignment.TopStart,
        ) {
            RatingCard(
                data = data,
                noRatingsText = "Var den första att dela ditt betyg!",
                yourRatingText = yourRatingTextText,
                rating = yourRating,
                onRatingChanged = { yourRating = it },
                isEnabled = true,
            )
        }
    }
}
