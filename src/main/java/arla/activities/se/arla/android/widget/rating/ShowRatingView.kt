package arla.activities.se.arla.android.widget.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import arla.activities.R
import arla.activities.databinding.ShowRatingViewBinding

/**
 * A recipe's average rating as five stars and its count as a label. Each type pair says what to
 * show for a rated and an unrated recipe: the primary pair for the stars, the secondary for the
 * label (shown unless ONLY_STARS or NONE); the view hides when both show nothing.
 */
class ShowRatingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class Type { ONLY_STARS, NONE }

    private val binding = ShowRatingViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val stars = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
    private var types = Type.ONLY_STARS to Type.NONE
    private var secondaryTypes = Type.ONLY_STARS to Type.NONE

    fun setTypes(rated: Type, unrated: Type) {
        types = rated to unrated
    }

    fun setSecondaryTypes(rated: Type, unrated: Type) {
        secondaryTypes = rated to unrated
    }

    fun setRatingExternal(rating: RecipeRating) {
        val rated = rating.count > 0
        val starsShown = (if (rated) types.first else types.second) != Type.NONE
        val labelShown = (if (rated) secondaryTypes.first else secondaryTypes.second) !in listOf(Type.ONLY_STARS, Type.NONE)
        stars.forEachIndexed { i, star ->
            star.setImageResource(if (rating.average >= i + 0.5) R.drawable.rating_star_full else R.drawable.rating_star_empty)
        }
        binding.starsContainer.visibility = if (starsShown) VISIBLE else GONE
        binding.label.text = rating.count.toString()
        binding.label.visibility = if (labelShown) VISIBLE else GONE
        visibility = if (starsShown || labelShown) VISIBLE else GONE
    }
}
