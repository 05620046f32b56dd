/*
 * Shows a row of up to five tappable stars for giving a rating. initView inflates the layout,
 * builds the lazy star list from the binding, attaches click listeners and reads the two tint
 * colours from the XML attributes. A tap first clears every star. It then fills the stars up to
 * and including the tapped one with a staggered scale animation. When the last of those stars
 * finishes, the listener receives a rating counted from one.
 */
package arla.activities.se.arla.android.widget.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.getColorOrThrow
import arla.activities.R
import arla.activities.databinding.GiveRatingViewBinding
import arla.activities.se.arla.android.util.extensions.addIfNotNull
import arla.activities.se.arla.android.util.extensions.setImageTintColor

class GiveRatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  private var ratingListener: RatingListener? = null
  private var binding: GiveRatingViewBinding? = null

  @DrawableRes
  private var emptyStarDrawable: Int? = null

  @DrawableRes
  private var fullStarDrawable: Int? = null
  /**
   * Built on the first read and then cached, so it must not be read before initView assigns
   * binding; an earlier read would cache an empty list.
   */
  private val stars: List<ImageView> by lazy {
    createStarList()
  }
  /**
   * True only while resetStars runs, so a delayed start action skips filling during a reset.
   */
  private var isResetting = false

  init {
    initView(context, attrs)
  }

  private fun createStarList(): List<ImageView> {
    return mutableListOf<ImageView>().apply {
      addIfNotNull(binding?.ratingStarOne)
      addIfNotNull(binding?.ratingStarTwo)
      addIfNotNull(binding?.ratingStarThree)
      addIfNotNull(binding?.ratingStarFour)
      addIfNotNull(binding?.ratingStarFive)
    }
  }

  private fun setStarFull(star: ImageView) {
    fullStarDrawable?.let { star.setImageTintColor(it) }
  }

  fun initView(context: Context, attrs: AttributeSet?) {
    binding = GiveRatingViewBinding.inflate(LayoutInflater.from(context), this, true)

    stars.forEach { star ->
      star.setOnClickListener(::onStarClicked)
    }

    attrs?.apply {
      context.obtainStyledAttributes(this, R.styleable.GiveRatingView).apply {
        // Styleable index 0 is the empty star, index 1 the full star
        emptyStarDrawable = getColorOrThrow(0)
        fullStarDrawable = getColorOrThrow(1)
      }.recycle()
    }

    resetStars()

    // The layout preview shows two filled stars.
    if (isInEditMode) {
      setStarFull(stars[0])
      setStarFull(stars[1])
    }
  }

  /**
   * Only fills the first rating stars and never clears the others, so showing a lower rating needs
   * resetStars first; values above the star count fill every star, and zero or less fill none.
   */
  fun setRating(rating: Int) {
    for (i in 0 until rating) {
      if (i >= stars.size) continue
      setStarFull(stars[i])
    }
  }

  fun setRatingListener(ratingListener: RatingListener?) {
    this.ratingListener = ratingListener
  }

  fun resetStars() {
    isResetting = true
    stars.forEach {
      it.clearAnimation()
      emptyStarDrawable?.apply(it::setImageTintColor)
      // Cancelling stops pending start actions from an earlier tap from filling stars after this
      // reset.
      it.animate().cancel()
    }

    isResetting = false
  }

  private fun onStarClicked(v: View) {
    if(visibility == INVISIBLE) return
    resetStars()

    // Ends as the zero-based index of the tapped star: tapping the third star stops counting at 2,
    // and the listener then receives 3.
    var position = 0
    var selected = false
    stars.forEach {
      if(selected) return@forEach
      if(it.id != v.id) {
        position++
      } else {
        selected = true
      }
    }

    // A view that matches no star id produces no rating.
    if(!selected) return
    animateStars(position) {
      ratingListener?.onRatingSelected(position + 1)
    }
  }

  fun animateStars(amountStars: Int, endAction: Runnable) {
    // The range is inclusive, so amountStars is a zero-based index and must be below stars.size,
    // or stars[index] throws.
    for (index in 0..amountStars) {
      val star = stars[index]

      star.apply {
        scaleX = 0.8f
        scaleY = 0.8f

        animate()
          .scaleX(1.0f)
          .scaleY(1.0f)
          .setStartDelay(100L * index)
          .withStartAction {
            if(!isResetting) {
              setStarFull(star)
            }
          }
          .withEndAction {
            // Only the last star's end runs endAction, so the listener is called once per
            // completed animation.
            if(index == amountStars) {
              endAction.run()
            }
          }
      }
    }
  }

  interface RatingListener {
    fun onRatingSelected(rating: Int)
  }

  companion object
}
