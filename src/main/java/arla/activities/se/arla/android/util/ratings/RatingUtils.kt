/*
 * Builds a remembered Compose function that maps a star rating to a localized label: 1 to 4 each
 * get their own string, 5 or higher gets the five-star string, and 0 or negative falls back to the
 * rate-recipe prompt.
 */
package arla.activities.se.arla.android.util.ratings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import arla.activities.se.arla.android.R

@Composable
fun rememberRatingTextMapper(): (Int) -> String {
    val rateRecipeText = stringResource(id = R.string.rate_recipe)
    val oneStars = stringResource(id = R.string.rate_one_stars)
    val twoStars = stringResource(id = R.string.rate_two_stars)
    val threeStars = stringResource(id = R.string.rate_three_stars)
    val fourStars = stringResource(id = R.string.rate_four_stars)
    val fiveStars = stringResource(id = R.string.rate_five_stars)

    // remember has no keys, so the lambda built at first composition, with the strings it captured
    // then, is reused; e.g. 7 yields the five-star text.
    return remember {
        { rating ->
            val ratingText = when (rating) {
                in 1..1 -> oneStars
                in 2..2 -> twoStars
                in 3..3 -> threeStars
                in 4..4 -> fourStars
                in 5..Int.MAX_VALUE -> fiveStars
                else -> rateRecipeText
            }
            ratingText
        }
    }
}
