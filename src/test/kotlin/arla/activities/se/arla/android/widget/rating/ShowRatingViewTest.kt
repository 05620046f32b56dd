/*
 * Sets both type pairs to stars only and binds the inflated child with ShowRatingViewBinding.
 * Stars are counted as full when their drawable, as recorded by Robolectric's drawable shadow, was
 * created from rating_star_full.
 */
package arla.activities.se.arla.android.widget.rating

import android.view.View
import arla.activities.R
import arla.activities.databinding.ShowRatingViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A recipe's rating as the list cards set it: stars filled by rounding the average, the view hidden while unrated.
@RunWith(RobolectricTestRunner::class)
class ShowRatingViewTest {
    @Test
    fun starsAreFilledByRoundingAndTheViewHidesWhileUnrated() {
        val view = ShowRatingView(RuntimeEnvironment.getApplication(), null)
        // With ONLY_STARS the label stays GONE, as the first assertion checks.
        view.setTypes(ShowRatingView.Type.ONLY_STARS, ShowRatingView.Type.NONE)
        view.setSecondaryTypes(ShowRatingView.Type.ONLY_STARS, ShowRatingView.Type.NONE)
        val binding = ShowRatingViewBinding.bind(view.getChildAt(0))
        fun fullStars() = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
            .count { shadowOf(it.drawable).createdFromResId == R.drawable.rating_star_full }

        // An average of 3.5 rounds up to 4 full stars, and 4.49 rounds down to 4.
        view.setRatingExternal(RecipeRating(3.5, 12))
        assertEquals(listOf(4, View.VISIBLE, View.GONE), listOf(fullStars(), view.visibility, binding.label.visibility))
        view.setRatingExternal(RecipeRating(4.49, 3))
        assertEquals(4, fullStars())
        // A rating of 0.0 with 0 ratings hides the whole view and fills no star.
        view.setRatingExternal(RecipeRating(0.0, 0))
        assertEquals(listOf(0, View.GONE), listOf(fullStars(), view.visibility))
    }
}
