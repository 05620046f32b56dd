/*
 * Shows one meal plan as a small pager card, either as the first recipe planned for a given
 * weekday or as the whole weekly menu with its lead recipe. onCreateView reads the id and weekday
 * arguments set by newInstance, fetches the weekly menus from Network, and picks the menu whose id
 * matches. The result then goes to showRecipe or showMenu, which fill the shared binding. A click
 * on the card asks the grandparent fragment to open the full meal plan.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import arla.activities.R
import arla.activities.databinding.AdvancedSmallMealPlanFragmentPagerBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Locales
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.WeekDay

import dagger.hilt.android.AndroidEntryPoint

import dk.lorredor.recipecore.realmModels.Recipe

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdvancedSmallMealPlanFragmentPager : Hilt_AdvancedSmallMealPlanFragmentPager() {
    /**
     * Set in onCreateView; every view write goes through safe calls, so updates arriving while it
     * is null are dropped.
     */
    private var mBinding: AdvancedSmallMealPlanFragmentPagerBinding? = null

    /**
     * db containing recipes
     */
    @Inject
    lateinit var recipeDB: RecipeDB

    override fun getMenuResId(): Int =
        2131427432

    override fun trackScreen(tracker: ITracker) {}


    /**
     * The category tag is shown only when findRecipeCategoryName returns a name; otherwise it is
     * hidden so no earlier text remains visible.
     */
    private fun showRecipe(recipe: Recipe) {
        val category = findRecipeCategoryName(recipe, true)
        if (category != null) {
            mBinding?.tagView?.text = category
            mBinding?.tagView?.visibility = View.VISIBLE
        } else {
            mBinding?.tagView?.visibility = View.GONE
        }
        mBinding?.subtitle?.text = recipe.shortName
        mBinding?.title?.text = recipe.shortPreamble
        Images.loadImage(recipe.picture?.url, mBinding?.icon, Images.Type.RDB)
    }

    /**
     * The tag holds the menu name in upper case under the system locale; a null or empty name
     * hides it.
     */
    private fun showMenu(menu: WeeklyMenu) {
        val category: String? = menu.nameText?.uppercase(Locales.systemLocale)
        if (!TextUtils.isEmpty(category)) {
            mBinding?.tagView?.visibility = View.VISIBLE
            mBinding?.tagView?.text = category
        } else {
            mBinding?.tagView?.visibility = View.GONE
        }

        // The menu-to-recipe lookup runs in the fragment's lifecycle scope and uses recipeDB by
        // legacy id.
        lifecycleScope.launch {
            var found = false

            val advancedMenu: WeeklyMenus.AdvancedWeeklyMenu? = WeeklyMenus.getInstance().toAdvancedMenu(menu, recipeDB)
            if (advancedMenu != null) {
                val recipeId: Long = advancedMenu.getRecipeId()

                val recipe: Recipe? = recipeDB.getRecipeByLegacyId(recipeId)
                if (recipe != null) {
                    found = true
                    mBinding?.subtitle?.text = recipe.shortName
                    mBinding?.title?.text = recipe.shortPreamble
                    Images.loadImage(recipe.picture?.url, mBinding?.icon, Images.Type.RDB)
                }
            }

            // Reached when there is no advanced menu or no recipe for its id; text and image are
            // cleared rather than left showing an earlier result.
            if (!found) {
                mBinding?.subtitle?.text = null
                mBinding?.title?.text = null
                Images.clearImage(mBinding?.icon)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AdvancedSmallMealPlanFragmentPagerBinding.inflate(inflater, container, false)
        setShouldTrackContentRead(false)

        // A missing id reads as 0, which the branches below treat as "no meal plan" unless a
        // weekday is given.
        val mealPlanId: Long = Args.getLongArgument(this, "MEAL_PLAN_ID_EXTRA", 0)
        val dayOfWeek: WeekDay? = Args.getSerializableArgument<WeekDay>(this, "WEEK_DAY_EXTRA", null)
        // Weekday mode takes precedence: it runs even when the id is 0, in which case no menu
        // matches and nothing is shown.
        if (dayOfWeek != null) {
            Network.getInstance().weeklyMenus.subscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(this) {
                override fun onSuccessResult(response: List<WeeklyMenu>) {
                    val weeklyMenu: WeeklyMenu? = response.firstOrNull { weeklyMenu -> weeklyMenu.id == mealPlanId }

                    if (weeklyMenu == null) {
                        return
                    }

                    // Recipes of the matched menu grouped by weekday; a day with no entry, or an
                    // empty list, leaves the card unfilled.
                    val recipes: Map<WeekDay?, MutableList<Recipe?>?> = WeeklyMenus.getInstance().getRecipesByDay(weeklyMenu, recipeDB)

                    val entryForDay = recipes.entries
                        .firstOrNull { it.key == dayOfWeek }
                        ?: return

                    // A present day must map to a non-null list, or this line throws inside the
                    // success callback.
                    val recipesForDay: MutableList<Recipe?> = entryForDay.value!!

                    if (recipesForDay.isEmpty()) {
                        return
                    }

                    // Only the first recipe of the day is used: for a day mapped to [A, B], the
                    // card shows A.
                    val firstRecipe: Recipe? = recipesForDay.first()

                    showRecipe(firstRecipe!!)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("AdvancedSmallMealPlanFragmentPager", e)
                }
            })

            // Both modes open the same full meal plan view for this id.
            mBinding?.root?.setOnClickListener(View.OnClickListener { onMealPlanClicked(mealPlanId) })
        } else if (mealPlanId != 0L) {
            Network.getInstance().weeklyMenus.subscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(this) {
                override fun onSuccessResult(response: List<WeeklyMenu>) {
                    val menu: WeeklyMenu? = response.firstOrNull { it.id == mealPlanId }
                    if (menu == null) {
                        return
                    }
                    showMenu(menu)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("AdvancedSmallMealPlanFragmentPager", e)
                }
            })

            mBinding?.root?.setOnClickListener(View.OnClickListener { onMealPlanClicked(mealPlanId) })
        }

        // Returns the inflated root; null only if the binding was not created.
        return if (mBinding != null) mBinding!!.root else null
    }

    private fun onMealPlanClicked(mealPlanId: Long) {
        // The page lies in the card's fragment, which lies in the screen that switches in the new
        // fragment (home); without that screen the click is ignored.
        val parent: BaseFragment = parentFragment?.parentFragment as? BaseFragment ?: return
        val newFragment: BaseFragment = MealPlanSingleFragment.newInstance(mealPlanId)
        // The new fragment is tracked before the parent switches to it.
        newFragment.trackThrottled(tracker)
        parent.onFragmentChange(parent, newFragment)
    }

    companion object {
        /**
         * Leaving weekDay null selects the whole-menu mode, which then needs a non-zero mealPlanId
         * to load anything.
         */
        fun newInstance(mealPlanId: Long, weekDay: WeekDay? = null): AdvancedSmallMealPlanFragmentPager {
            val fragment = AdvancedSmallMealPlanFragmentPager()

            Args.setLongArgument(fragment, "MEAL_PLAN_ID_EXTRA", mealPlanId)
            Args.setSerializableArgument(fragment, "WEEK_DAY_EXTRA", weekDay)

            return fragment
        }
    }
}
