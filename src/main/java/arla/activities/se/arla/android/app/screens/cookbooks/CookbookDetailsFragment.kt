/*
 * Shows cookbook details inside a fragment. newInstance stores the root cookbook id as a string
 * argument, and renderContent reads it back to draw CookbookDetails. Recipe taps open recipe
 * details, and the close callback calls close().
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.util.Args
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CookbookDetailsFragment : Hilt_CookbookDetailsFragment() {

    @Composable
    override fun renderContent() {
        // Lets the composable's scrolling cooperate with a scrolling View parent.
        val scrollConnection = rememberNestedScrollInteropConnection()
        val rootCookbookId = getRootCookbookId()

        // If no usable id was stored, the fragment composes nothing.
        if (rootCookbookId != null) {
            CookbookDetails(
                { id ->
                    showRecipeDetails(id) { }
                },
                rootCookbookId,
                scrollConnection,
                { close() }
            )
        }
    }

    fun getRootCookbookId(): String? {
        // An empty result, which is also the default when the argument is absent, becomes null, so
        // callers need check only for null.
        return Args.getStringArgument(this, ROOT_COOKBOOK_ID, "").ifEmpty { null }
    }

    companion object {
        private const val ROOT_COOKBOOK_ID = "RootCookbookID"
        /**
         * Use this rather than the constructor so the id argument is set before the fragment is
         * attached.
         */
        fun newInstance(id: String): CookbookDetailsFragment {
            val fragment = CookbookDetailsFragment()
            Args.setStringArgument(
                fragment,
                ROOT_COOKBOOK_ID,
                id
            )
            return fragment
        }
    }
}
