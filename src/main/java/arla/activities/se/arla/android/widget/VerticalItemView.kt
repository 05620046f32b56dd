/*
 * Provides a recipe list item whose whole display comes from one MutableStateFlow of
 * VerticalRecipeItemData. Content collects that flow, and every setter publishes a modified copy,
 * so each change recomposes RecipeItem. setRecipe fills the recipe fields, reset clears only the
 * image, and setIsCheckMarkVisible adds an unchecked box whose callback routes back into
 * setIsChecked.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.VerticalItemCheckedState
import dk.lorredor.components.composite.VerticalRecipeItemData
import dk.lorredor.components.webImageResource
import dk.lorredor.recipecore.realmModels.Recipe
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class VerticalItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The initial value has an empty title, no image, zero rating, blank reviews and a hidden
     * check mark, so the item can render before any recipe is set.
     */
    val itemState = MutableStateFlow(VerticalRecipeItemData("", null, 0f, "", null, VerticalItemCheckedState.Hidden))

    @Composable
    override fun Content() {
        // Collection lasts as long as the composition, so every update to itemState triggers
        // recomposition.
        val state = itemState.collectAsState()
        ArlaRoot {
            RecipeItem(item = state.value)
        }
    }

    fun reset() {
        // Title, rating, reviews and check state are kept until the next setRecipe; only the image
        // is dropped.
        itemState.update { it.copy(recipeImage = null) }
    }

    fun setIsCheckMarkVisible(isCheckMarkVisible: Boolean) {
        itemState.update {
            it.copy(
                checkedState =
                    if (isCheckMarkVisible) {
                        // The box always starts unchecked, and toggling it updates this same flow
                        // through setIsChecked.
                        VerticalItemCheckedState.Visible(isChecked = false, onChecked = this::setIsChecked)
                    } else {
                        VerticalItemCheckedState.Hidden
                    }
            )
        }
    }

    fun setIsChecked(isChecked: Boolean) {
        itemState.update { it.copy(checkedState = it.checkedState.withChecked(isChecked)) }
    }

    fun setRecipe(recipe: Recipe?) {
        // A null recipe leaves the previous contents unchanged.
        if (recipe != null) {
            // Integer formatting follows the default locale, with grouping turned on.
            val instance = NumberFormat.getIntegerInstance()
            instance.isGroupingUsed = true
            // The rating is rounded half-up to one decimal, so 4.25 becomes 4.3. A review count of
            // 12345 shows as "12,345" in an English locale. The tag is the now-new string only for
            // flagged recipes, otherwise null.
            itemState.update {
                it.copy(
                    recipeTitle = recipe.shortName,
                    recipeImage = recipe.picture?.url?.let(::webImageResource),
                    rating = BigDecimal(recipe.rating.toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat(),
                    reviews = instance.format(recipe.ratingCount.toLong()),
                    tag = if (recipe.isMarkedAsNowNew) context.getString(R.string.now_new_certification) else null
                )
            }
        }
    }
}
