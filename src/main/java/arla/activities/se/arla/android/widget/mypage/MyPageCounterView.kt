/*
 * Shows the My Page counters: a shopping list count and a count of flagged database items. Each
 * has a label and a container tinted one colour when its count is zero and another otherwise. The
 * binding is inflated and refresh() runs during construction, so the counts are read when the view
 * is created and again each time a caller invokes refresh(). updateCounts fills two other text
 * fields from numbers the caller supplies, and two setters attach click listeners to the layouts.
 */
package arla.activities.se.arla.android.widget.mypage

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import arla.activities.R
import arla.activities.databinding.MyPageCounterViewBinding
import arla.activities.se.arla.android.realm.DBKotlin
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyPageCounterView constructor(
    context: Context,
    attrs: AttributeSet?
) : Hilt_MyPageCounterView(context, attrs) {

    // Injected by Hilt
    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Null only until init inflates it; every access below goes through safe calls, so nothing is
     * written before inflation.
     */
    @JvmField
    var binding: MyPageCounterViewBinding? = null

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        // Initialize the binding here
        binding = MyPageCounterViewBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
    }

    /**
     * Each text is the number, a space, then a lowercased string resource; for favoriteCount 3 the
     * value text becomes "3 " followed by the lowercased favorites string.
     */
    fun updateCounts(favoriteCount: Long, cookbookCount: Int) {
        val valueText = "$favoriteCount ${resources.getString(R.string.favorites).lowercase()}"
        binding?.valueText?.text = valueText

        val labelText = "$cookbookCount ${resources.getString(R.string.recipe_card).lowercase()}"
        binding?.labelText?.text = labelText
    }

    fun refresh() {
        // In the layout editor preview no data source is queried and the count is 0, which selects
        // the zero tint below.
        val activeShoppingList = if (!isInEditMode) ShoppingListUtils.getInstance().shoppingListCount else 0L

        // Update action text
        binding?.actionText?.text = resources.getString(R.string.edit_shopping_list).uppercase()

        // Update footer text
        binding?.footerText?.text = activeShoppingList.toString()

        // Update footer container background color
        val footerContainer = binding?.footerContainer
        val footerLayerDrawable = footerContainer?.background
        if (activeShoppingList == 0L) {
            footerLayerDrawable?.colorFilter = PorterDuffColorFilter(-6841448, PorterDuff.Mode.SRC_ATOP)
        } else {
            footerLayerDrawable?.colorFilter = PorterDuffColorFilter(-13487053, PorterDuff.Mode.SRC_ATOP)
        }

        // The same zero-versus-nonzero rule as the shopping list, applied here to the icon
        // container.
        val activeMealPlan = if (!isInEditMode) DBKotlin.countFlaggedItems() else 0

        // Update badge text
        binding?.badgeText?.text = resources.getString(R.string.active_meal_plans).uppercase()

        // Update icon text
        binding?.counterText?.text = activeMealPlan.toString()

        // Update icon container background color
        val iconContainer = binding?.iconContainer
        val iconLayerDrawable = iconContainer?.background
        if (activeMealPlan == 0) {
            iconLayerDrawable?.colorFilter = PorterDuffColorFilter(-6841448, PorterDuff.Mode.SRC_ATOP)
        } else {
            iconLayerDrawable?.colorFilter = PorterDuffColorFilter(-13487053, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun setOnMealPlanClickListener(onClickListener: OnClickListener) {
        binding?.contentLayout?.setOnClickListener(onClickListener)
    }

    fun setOnShoppingListClickListener(onClickListener: OnClickListener) {
        binding?.cardLayout?.setOnClickListener(onClickListener)
    }

}
