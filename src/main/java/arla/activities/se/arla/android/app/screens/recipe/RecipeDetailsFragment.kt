/*
 * Hosts the Compose RecipeDetails screen for the recipe id in its arguments and hands it callbacks
 * into this fragment. Another recipe id can arrive later through a conflated channel, fed by
 * showRecipe and by cooking mode's result. Discover choices leave through a fragment result on the
 * activity, meal planning opens a child bottom sheet, and sign-in goes to the profile repository.
 */
package arla.activities.se.arla.android.app.screens.recipe

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import arla.activities.R
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeActivity
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.RecipeOptionsBuilder
import arla.activities.se.arla.android.models.ui.setRecipeOptions
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.components.DiscoverButtonState
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** The recipe sheet: one recipe, and the recipes, cooking mode, meal plan and sign-in it leads to. */
@AndroidEntryPoint
class RecipeDetailsFragment : Hilt_RecipeDetailsFragment() {
    @Inject
    lateinit var userProfileRepository: IUserProfileRepository

    /**
     * Conflated: if several ids arrive before one is read, only the latest is kept, and trySend
     * never suspends or fails for capacity.
     */
    private val showRecipeChannel = Channel<Long>(Channel.CONFLATED)

    // Cooking mode may hand back the next recipe to show.
    private val cookingMode = registerForActivityResult(CookingModeActivity.Contract) { nextId ->
        nextId?.let { showRecipeChannel.trySend(it) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was made
     * without them.
     */
    private val fromArea get() = FromAreaOption.getFromAreaBundle(requireArguments())

    @Composable
    override fun renderContent() {
        // A missing RECIPE_ID reads as 0, the Bundle default for getLong.
        RecipeDetails(
            recipeId = requireArguments().getLong(RECIPE_ID),
            connection = rememberNestedScrollInteropConnection(),
            showRecipeChannel = showRecipeChannel,
            showCookingMode = ShowCookingModeReference(this),
            showMealPlan = ShowMealPlanReference(this),
            showLogin = ShowLoginReference(this),
            close = { close() },
            fromDiscover = fromArea == FromArea.DISCOVER,
            onDiscoverButtonClick = HandleDiscoverButtonClickReference(this)
        )
    }

    internal fun showRecipe(id: Long, options: RecipeOptionsBuilder.() -> Unit) {
        // The options are stored before the id is sent, so they are in place by the time the new
        // id can be read.
        setRecipeOptions(options)
        showRecipeChannel.trySend(id)
    }

    fun onDiscoverButtonClick(state: DiscoverButtonState) {
        // The result goes to the activity's fragment manager under key recipeDetailsDiscover and
        // carries the enum constant's name under optionSelected; a listener must be registered
        // there with the same key.
        requireActivity().supportFragmentManager.setFragmentResult("recipeDetailsDiscover", bundleOf("optionSelected" to state.name))
    }

    /**
     * Launches through the launcher registered at construction, because the Activity Result API
     * requires registration before the fragment starts.
     */
    fun showCookingMode(id: Long) = cookingMode.launch(id)

    fun showLogin() {
        // Runs in the fragment's lifecycleScope, so a sign-in still pending is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { userProfileRepository.signIn(requireActivity()) }
    }

    fun showMealPlan(id: Long) {
        MealPlanRecipePlanBottomSheetFragment.newInstance(id, RecipeExtras(fromArea)).show(childFragmentManager, null)
    }

    /** Where a recipe was opened from; its title is the tracked search type. */
    @Parcelize
    enum class FromArea(@StringRes val titleRes: Int) : Parcelable {
        TIMER(R.string.from_area_timer),
        DISCOVER(R.string.from_area_discover),
        DEEP_LINK(R.string.from_area_deep_link),
        SEARCH_RESULTS(R.string.from_area_search_results),
        MEAL_PLAN(R.string.from_area_meal_plan),
        MEAL_PLAN_OVERVIEW(R.string.from_area_meal_plan_overview),
        EMPTY_FRIDGE(R.string.from_area_empty_fridge),
        PROMOTED_RECIPE(R.string.from_area_promoted_recipe),
        SHOPPING_LIST_DELIVERY(R.string.from_area_shopping_list_delivery),
        THEME(R.string.from_area_theme)
    }

    class RecipeExtras(val fromArea: FromArea?) : Serializable {
        val hasFromArea get() = fromArea != null
    }

    companion object {
        private const val RECIPE_ID = "RecipeID"

        internal fun newInstance(id: Long, options: RecipeOptionsBuilder.() -> Unit) = RecipeDetailsFragment().apply {
            arguments = bundleOf(RECIPE_ID to id)
            setRecipeOptions(options)
        }
    }
}
