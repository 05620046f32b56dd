package arla.activities.se.arla.android.app.screens.discover

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dk.lorredor.components.CategoryEmptyCard

/**
 * The receiver means this can run only inside AnimatedVisibility content. The button's click
 * handler is an empty lambda, so tapping it changes nothing.
 */
object DiscoverEmptyCardLambda {
    /**
     * Renders a full-width empty card.
     *
     * Displays the empty-state headline, description, button text, and a button whose click performs no action.
     */
    val renderEmptyCard: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            CategoryEmptyCard(
                stringResource(id = arla.activities.se.arla.android.R.string.category_page_empty_headline),
                stringResource(id = arla.activities.se.arla.android.R.string.category_page_empty_description),
                stringResource(id = arla.activities.se.arla.android.R.string.category_page_empty_button_text),
                {},
                Modifier.fillMaxWidth(),
            )
        }
}
