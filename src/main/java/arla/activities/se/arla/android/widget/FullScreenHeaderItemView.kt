package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import arla.activities.R
import arla.activities.databinding.FullscreenHeaderItemViewBinding
import arla.activities.se.arla.android.models.cdb.local.ArticleBundleHeader
import arla.activities.se.arla.android.models.cdb.local.GenericBundleOverviewHeader
import arla.activities.se.arla.android.models.cdb.local.WorkoutHeader
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.cdb.CdbUtil
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus

/**
 * Full-bleed header cell filled by one of several setters. Each setter writes only the fields it
 * uses and leaves the other views as they were.
 */
class FullScreenHeaderItemView : ConstraintLayout {
    lateinit var binding: FullscreenHeaderItemViewBinding

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // With attachToParent true, the inflated layout becomes a child of this view, so the
        // binding root must not be added again.
        binding = FullscreenHeaderItemViewBinding.inflate(inflater, this, true)
    }

    fun clearImage() {
        Images.clear(binding.image)
    }

    fun setHeaderData(title: String, numberOfRecipes: Int, image: String?) {
        // The count is used twice: chooseInt picks between the two strings from it, and it fills
        // the string's format argument. For 3, that argument is "3".
        val tagTitle = context.getString(
            Util.chooseInt(numberOfRecipes, R.string.FAVORITE_RECIPE_TRUE, R.string.FAVORITE_RECIPE_FALSE),
            numberOfRecipes.toString()
        )
        val tag = context.getString(R.string.FAVORITES_RDB_TAG)
        binding.subtitleText.text = title
        binding.titleText.text = tagTitle
        // uppercase() ignores the locale, so the tag text is the same on every device language.
        binding.tagView.text = tag.uppercase()
        Images.load(image, binding.image, Images.Type.forImage(image))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout params from the parent exist only after the view is attached, so the size
        // override has to happen here. Without params, the item keeps the size its parent gave it.
        val params = layoutParams
        // match parent trick for inside a recyclerView
        if (params != null) {
            // Both dimensions are MATCH_PARENT, so the item fills the whole list viewport.
            params.height = LayoutParams.MATCH_PARENT
            params.width = LayoutParams.MATCH_PARENT
            layoutParams = params
        } else {
            Log.error(
                "FullScreenHeaderItemView",
                "Can't set match parent for outer view, this is gonna end badly"
            )
        }
    }

    fun setArticleBundleData(articleBundleData: ArticleBundleHeader) {
        // The two fields cross over: the bundle title goes into subtitleText and its subtitle into
        // titleText.
        val subtitle = articleBundleData.title
        val title = articleBundleData.subtitle
        binding.subtitleText.text = subtitle
        binding.titleText.text = title

        val tagTitle = CdbUtil.getCategoryTitle(articleBundleData.appTags)
        if (tagTitle != null) {
            binding.tagView.visibility = View.VISIBLE
            binding.tagView.text = tagTitle

            binding.tagView.context?.let { tagOverride ->
                articleBundleData.tagBackgroundColorOverride?.let {
                    binding.tagView.tagBackgroundColor = ContextCompat.getColor(tagOverride, it)
                }
            }

        } else {
            // INVISIBLE rather than GONE, so the tag keeps its space and the layout keeps its
            // shape.
            binding.tagView.visibility = View.INVISIBLE
        }

        val imageUrl = articleBundleData.backgroundImageUrl

        // The image type is always CDB here, while setHeaderData derives the type from the image
        // string.
        Images.load(imageUrl, binding.image, Images.Type.CDB)
    }

    fun setGenericBundleOverviewData(genericBundleOverviewHeader: GenericBundleOverviewHeader) {
        binding.tagView.visibility = View.INVISIBLE
        // Each field is applied only when non-zero. At zero, the image is left untouched and the
        // text views are hidden.
        if (genericBundleOverviewHeader.totalCount != 0) {
            binding.image.setImageResource(genericBundleOverviewHeader.totalCount)
        }
        if (genericBundleOverviewHeader.visibleCount != 0) {
            binding.subtitleText.setText(genericBundleOverviewHeader.visibleCount)
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        if (genericBundleOverviewHeader.selectedCount != 0) {
            binding.titleText.setText(genericBundleOverviewHeader.selectedCount)
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    fun setMealPlanData(headerItem: WeeklyMenus.MealPlanHeaderItem) {
        val subtitle = headerItem.menuName
        val title = context.getString(
            Util.chooseIntByLong(headerItem.count, R.string.RECIPE_TRUE, R.string.RECIPE_FALSE),
            headerItem.count.toString()
        )
        val tag = context.getString(2131952075)
        val image = headerItem.recipeName
        binding.subtitleText.text = subtitle
        binding.titleText.text = title
        binding.tagView.text = tag

        Images.load(image, binding.image, Images.Type.RDB)
    }

    fun setWorkoutData(workoutHeader: WorkoutHeader) {
        // Workout headers show no text or tag. The badge is shown only for a non-zero value; at
        // zero it keeps whatever visibility it had.
        binding.subtitleText.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.tagView.visibility = View.GONE
        if (workoutHeader.durationMinutes != 0) {
            binding.image.setImageResource(workoutHeader.durationMinutes)
        }
        if (workoutHeader.calories != 0) {
            binding.badgeImage.setImageResource(workoutHeader.calories)
            binding.badgeImage.visibility = View.VISIBLE
        }
    }
}
