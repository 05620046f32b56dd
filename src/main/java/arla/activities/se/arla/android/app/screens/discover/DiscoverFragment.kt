package arla.activities.se.arla.android.app.screens.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.discoverresults.showResultsIn
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.components.DiscoverButtonState
import kotlinx.coroutines.channels.Channel

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {
    /**
     * Conflated: only the newest undelivered option is kept, so trySend never suspends or fails
     * for lack of room, and a newer selection replaces a pending one.
     */
    private val optionChannel = Channel<DiscoverButtonState>(Channel.CONFLATED)

    override fun getMenuResId(): Int = R.menu.menu_settings

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.DiscoverRecipe)
    }

    /**
     * Renders the discover UI.
     *
     * The composable wires navigation callbacks to view recipe details or show discovery results and receives the
     * fragment's option channel, through which option selections reach the screen.
     */
    @Composable
    override fun renderContent() {
        // The screen gets the same channel for the fragment's lifetime; a selection sent before it
        // collects is kept, but only the latest one.
        Discover(
            { recipeId ->
                onRecipeSelected(recipeId)
            },
            { showResults() },
            optionChannel,
        )
    }

    /**
     * Navigate to the recipe details screen for the specified recipe while identifying the origin as the Discover screen.
     *
     * @param recipeId The identifier of the recipe to display.
     */
    private fun onRecipeSelected(recipeId: Long) {
        // Marks the details request with the DISCOVER origin.
        showRecipeDetails(recipeId) {
            applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.DISCOVER)
        }
    }

    /**
     * Shows the discover results screen for this fragment.
     */
    private fun showResults() {
        showResultsIn()
    }

    /**
     * Creates the view for this fragment and registers a result listener for recipe option selection.
     *
     * Registers a FragmentResultListener on the activity's fragment manager with the key `"recipeDetailsDiscover"`
     * that forwards option selections to this fragment.
     *
     * @return The root View of the fragment's UI, or `null` if no view is produced.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The listener is on the activity's manager, not this fragment's, so a result set there
        // under this key reaches here. It is tied to the view lifecycle, so it is removed when the
        // view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "recipeDetailsDiscover",
            viewLifecycleOwner,
        ) { requestKey, result ->
            onOptionSelected(requestKey, result)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Process recipe-option selection results and forward the selected discover option to the fragment.
     *
     * If the provided result contains an "optionSelected" string, it is converted to a [DiscoverButtonState]
     * and sent to [optionChannel].
     *
     * @param requestKey The unique request key provided by the Fragment Result API; ignored by this handler.
     * @param result A bundle containing result data; expected to include the key `"optionSelected"` with the selected option's name.
     */
    private fun onOptionSelected(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        result: Bundle,
    ) {
        // A result without this string is ignored. The string must match a DiscoverButtonState
        // constant name exactly, or valueOf throws IllegalArgumentException.
        result.getString("optionSelected")?.let { optionSelected ->
            optionChannel.trySend(DiscoverButtonState.valueOf(optionSelected))
        }
    }

    companion object {
        /**
         * Creates a new instance of DiscoverFragment.
         *
         * @return A new DiscoverFragment instance.
         */
        fun create(): DiscoverFragment = DiscoverFragment()
    }
}
