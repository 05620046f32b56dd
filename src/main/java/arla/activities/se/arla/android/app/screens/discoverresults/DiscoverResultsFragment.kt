package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.lifecycleScope
import arla.activities.se.arla.android.app.datasources.ErrorType
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.Failure
import arla.activities.se.arla.android.util.sup.SUP
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverResultsFragment : Hilt_DiscoverResultsFragment() {
    /**
     * Hilt sets this when the fragment attaches; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userProfileRepository: IUserProfileRepository

    /**
     * Renders the Discover result list UI and configures its nested-scroll interop and callbacks.
     *
     * Hosts a `DiscoverResults` composable with a rememberNestedScrollInteropConnection, and wires
     * `showLogin`, `dismissSheet`, and `onRecipeSelected` callbacks to handle login, dismissal,
     * and recipe selection actions.
     */
    @Composable
    override fun renderContent() {
        DiscoverResults(
            rememberNestedScrollInteropConnection(),
            ::showLogin,
            { dismissSheet() },
            { onRecipeSelected(it) },
        )
    }

    /**
     * Close the discover results sheet.
     *
     * Invoked when the user dismisses the sheet.
     */
    private fun dismissSheet() {
        close()
    }

    /**
     * Opens the recipe details screen for the specified recipe.
     *
     * @param id The identifier of the recipe to display.
     */
    private fun onRecipeSelected(id: Long) {
        // Opens details with no extra arguments, while Discover also sets its origin.
        showRecipeDetails(id) {}
    }

    /**
     * Presents the sign-in flow to the user if an activity is available.
     *
     * If an Activity is present, signs the user in via the user profile repository and reports
     * the error through [SUP] when the attempt fails with an [ErrorType].
     */
    private fun showLogin() {
        // With no attached activity, sign-in is skipped without notice. The non-null activity is
        // captured for use in the coroutine.
        val activity = activity ?: return

        // The coroutine is cancelled with the fragment's lifecycle, so no error is shown after the
        // fragment is destroyed.
        lifecycleScope.launch {
            val result = userProfileRepository.signIn(activity)
            // Only failures whose error is an ErrorType are reported; a success or any other error
            // shows nothing.
            if (result is Failure) {
                (result.error as? ErrorType)?.let {
                    SUP.showError(activity, (result.error as ErrorType).loginErrorType)
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of DiscoverResultsFragment.
         *
         * @return A fresh DiscoverResultsFragment instance.
         */
        fun create(): DiscoverResultsFragment = DiscoverResultsFragment()
    }
}
