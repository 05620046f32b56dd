/*
 * Compose card that summarises the meal plan for today or tomorrow and routes taps to the overview
 * screen, a recipe page or a note editor. Callers hand it a RecipeDB, a parent BaseFragment and a
 * Callback, then call refreshCard, which builds a MealPlanCardData and stores it in stateFlow.
 * Content collects that flow and redraws the card. Edits go through the shared MealPlans state,
 * and cancelling the note sheet ends editing and rebuilds the card.
 */
package arla.activities.se.arla.android.widget.mealplan

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import arla.activities.R
import arla.activities.se.arla.android.app.fragment.BaseBottomSheetDialogFragment
import arla.activities.se.arla.android.app.fragment.BaseFragment
import arla.activities.se.arla.android.app.fragment.MealPlanNoteBottomSheetFragment
import arla.activities.se.arla.android.app.fragment.MealPlanOverviewFragment
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import dk.lorredor.components.composite.MealPlanCardData
import dk.lorredor.components.composite.MealPlanItem
import dk.lorredor.components.composite.MealPlanNote
import dk.lorredor.components.composite.MealPlanRecipe
import dk.lorredor.components.composite.mealPlanCard
import dk.lorredor.components.webImageResource
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow

class MealPlanOverviewOverviewView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * These collaborators are set through the setters below, and each use checks for null, so a
     * missing one turns the related action into a no-op.
     */
    private var parentFragment: BaseFragment? = null

    private var recipeDB: RecipeDB? = null
    private var callback: Callback? = null

    // State
    private val stateFlow: MutableStateFlow<MealPlanCardData?> = MutableStateFlow(null)

    fun setParentBaseFragment(fragment: BaseFragment) {
        this.parentFragment = fragment
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setRecipeDB(recipeDB: RecipeDB) {
        this.recipeDB = recipeDB
    }

    @Composable
    override fun Content() {
        ArlaRoot {
            val data = stateFlow.collectAsState().value
            if (data != null) {
                // The select action notifies the callback first, then swaps the parent fragment to
                // a new MealPlanOverviewFragment; edits go to editSelectedItem.
                mealPlanCard(data = data, imageResId = R.drawable.background_camera, onSelectActionCallback = {
                    if (callback != null) {
                        callback!!.onActionSelected()
                    }
                    parentFragment?.let { it.onFragmentChange(it, MealPlanOverviewFragment.newInstance()) }
                }, onEditCallback = { item: MealPlanItem ->
                    editSelectedItem(item)
                })
            }
        }
    }

    private fun editSelectedItem(item: MealPlanItem) {
        // The item's label is used to find its plan day; if no day matches, nothing is changed and
        // no screen opens.
        val day = MealPlans.getDayForItem(item.label)
        if (day == null) {
            return
        }
        // The active day and the note-sheet flag are stored in MealPlans before the callback fires
        // and before any screen opens.
        MealPlans.setActiveDay(day.uuid)

        MealPlans.setShowingNoteBottomSheet(item is MealPlanNote)

        if (callback != null) {
            callback!!.onActionSelected()
        }
        // A recipe opens its details page tagged as coming from the meal plan overview. A note
        // opens an edit sheet for this day and note id, which is shown only when a child fragment
        // manager is available.
        when (item) {
            is MealPlanRecipe -> {
                if (parentFragment != null) {
                    parentFragment!!.showRecipeDetails(item.recipeId) {
                        applyOption(
                                FromAreaOption,
                                RecipeDetailsFragment.FromArea.MEAL_PLAN_OVERVIEW
                            )
                    }
                }
            }
            is MealPlanNote -> {
                if (parentFragment != null) {
                    val fm = parentFragment!!.getChildFragmentManagerSafe()
                    if (fm != null) {
                        val fragment = MealPlanNoteBottomSheetFragment.editNote(day.uuid, item.id)
                        fragment.setCallback(noteBottomSheetCallback)
                        fragment.show(fm, null)
                    }
                }
            }
        }
    }

    fun refreshCard() {
        // Returns without touching the card until setRecipeDB has been called.
        val recipeDB = this.recipeDB ?: return
        if (MealPlans.hasPlansInRange()) {
            val menuDay: Pair<String, List<MealPlanWrapperDayItem?>?>?
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 20) {
                menuDay = Pair<String, List<MealPlanWrapperDayItem?>?>(
                    context.getString(R.string.flat_widget_today),
                    MealPlans.getItemListForToday(recipeDB)
                )
            } else {
                menuDay = Pair<String, List<MealPlanWrapperDayItem?>?>(
                    context.getString(R.string.flat_widget_tomorrow),
                    MealPlans.getItemListForTomorrow(recipeDB)
                )
            }
            val date = menuDay!!.first
            val daysItems = menuDay.second
            val title = context.getString(R.string.flat_widget_your_weekly_menu)
            val description = context.getString(R.string.flat_widget_check_your_oclock_menu)
            val cta = context.getString(R.string.flat_widget_edit_cta)
            val editingModeTitle = context.getString(R.string.flat_widget_editing_toolip)

            // Get Items
            val items = ArrayList<MealPlanItem>()
            // A valid day item is looked up as a recipe by dayId and dropped if the database has
            // none; any other item becomes a note with its text. Both keep the item's uuid.
            for (item in daysItems!!) {
                val day = item!!.mealPlanDayItem
                if (day.isValid) {
                    val recipe = recipeDB.getRecipeByLegacyId(day.dayId)
                    if (recipe != null) {
                        val imageResource = recipe.picture?.url?.let(::webImageResource)

                        val scannerModel = MealPlanRecipe(
                            day.uuid,
                            recipe.legacyId,
                            recipe.shortName,
                            imageResource,
                            findRecipeCategoryName(recipe, true),
                            recipe.totalCookingTime.formatCookingTime()
                        )
                        items.add(scannerModel)
                    }
                } else {
                    val scannerModel = MealPlanNote(day.uuid, day.text)
                    items.add(scannerModel)
                }
            }

            // Assigning the flow value makes Content recompose with the list card.
            stateFlow.value =
                MealPlanCardData.createList(title, description, date, cta, editingModeTitle, items)
        } else {
            // Show blank card because no meal plan
            val title = context.getString(R.string.flat_widget_no_weekly_menu)
            val description = context.getString(R.string.flat_widget_generate_weekly_menu)
            val cta = context.getString(R.string.onb_button)

            // With no plans in range, a blank card with a prompt and a button is shown instead.
            stateFlow.value = MealPlanCardData.createBlank(title, description, cta)
        }
    }

    /**
     * Notified before navigation, both for the select action and for item edits.
     */
    interface Callback {
        fun onActionSelected()
    }

    /**
     * Attached only to note edit sheets opened by editSelectedItem.
     */
    private val noteBottomSheetCallback = object : BaseBottomSheetDialogFragment.BaseBottomSheetCallback {
        override fun onCancelled() {
            // On cancel it tracks through the parent's throttled tracker, ends MealPlans editing
            // and rebuilds the card so the edited note is shown.
            if (parentFragment != null) {
                parentFragment!!.trackThrottled(parentFragment!!.tracker)
            }

            // update card
            MealPlans.stopEditing()
            refreshCard()
        }

        override fun onShown() {}
    }
}
