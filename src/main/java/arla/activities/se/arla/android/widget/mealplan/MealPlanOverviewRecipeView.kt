package arla.activities.se.arla.android.widget.mealplan

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.MealPlanOverviewRecipeViewBinding
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MealPlanOverviewRecipeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_MealPlanOverviewRecipeView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var recipeDB: RecipeDB
    private val binding: MealPlanOverviewRecipeViewBinding

    init {
        this.binding = MealPlanOverviewRecipeViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
        // The rounded background also gives the outline that bindItem clips to.
        setBackgroundResource(R.drawable.rounded_full_card_drawable)
    }

    fun clearImage() {
        Images.clear(binding.imageView3)
    }

    fun bindItem(item: MealPlanWrapperDayItem) {
        // An unknown recipe returns before anything is touched. The view then keeps its previous
        // image, texts, elevation and handle state.
        val recipe = recipeDB.getRecipeByLegacyId(item.mealPlanDayItem.recipeId)
                ?: return

        val pictureUrl = recipe.picture?.url
        Images.load(pictureUrl, binding.imageView3, Images.Type.RDB)

        binding.title.text = recipe.shortName
        val category = findRecipeCategoryName(recipe, true)
        // The tag is hidden when there is no category, so a reused view does not show an old tag.
        if (category != null) {
            binding.tagView.text = category
            binding.tagView.visibility = VISIBLE
        } else {
            binding.tagView.visibility = GONE
        }

        val cookingTime = recipe.totalCookingTime.formatCookingTime()
        // Info text follows the same rule and is hidden when there is no cooking time.
        if (cookingTime != null) {
            binding.numberOfMealsTextView.text = cookingTime
            binding.numberOfMealsTextView.visibility = VISIBLE
        } else {
            binding.numberOfMealsTextView.visibility = GONE
        }

        setClipToOutline(true)
        // Past items get the awaiting elevation and lose the drag handle. The override below runs
        // last and resets only the elevation.
        if (item.isInThePastByWeekValue) {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_awaiting_elevation).toFloat())
            binding.dragHandle.visibility = GONE
        } else {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
            binding.dragHandle.visibility = VISIBLE
        }
        if (item.isElevationActiveOverride) {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
        }
    }

    val dragHandle: View
        get() = binding.dragHandle

    @SuppressLint("SuspiciousIndentation")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Layout params are only present once a parent has added this view.
        if (getLayoutParams() != null) {
            val params = getLayoutParams()
                // Height wraps the content, unlike the note card, which uses a fixed height.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT

                // Margins are only applied when the parent's params type supports them.
                if (params is MarginLayoutParams) {
                    val margin = getResources().getDimensionPixelSize(R.dimen.flat_widget_card_side_margin)
                    val secondaryMargin = getResources().getDimensionPixelSize(R.dimen.flat_widget_card_main_margin)
                    params.setMargins(margin, secondaryMargin, margin, secondaryMargin)
                }
                setLayoutParams(params) // Apply updated params
        } else {
            Log.error(
                "MealPlanOverviewRecipeView",
                "Can't set match parent width for outer view, this is gonna end badly"
            )
        }
    }

    companion object
}
