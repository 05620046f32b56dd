/*
 * Hosts a Compose favorites login prompt inside a classic View hierarchy, so View-based callers
 * can drive it through plain setters. Each setter copies a new State into a MutableStateFlow, and
 * Content collects that flow so the prompt recomposes with the latest login-button visibility and
 * callbacks. The onAppear callback runs from a launched effect while the login button is shown.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import arla.activities.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import dk.lorredor.components.composite.FavoritesLoginPrompt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EmptyFavoritesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val stateFlow = MutableStateFlow(State())

    @Composable
    override fun Content() {
        val state = stateFlow.collectAsState()

        // rememberUpdatedState keeps the newest lambda, so the prompt calls whichever click
        // callback was set last.
        val onButtonClick = rememberUpdatedState(state.value.onButtonClick)
        val onAppear = rememberUpdatedState(state.value.onAppear)

        // The effect is keyed on both the callback and the flag, so hiding and then showing the
        // button again, or setting a new onAppear, restarts the effect and fires onAppear again.
        LaunchedEffect(onAppear.value, state.value.showLoginButton) {
            if (state.value.showLoginButton) onAppear.value.invoke()
        }

        ArlaRoot {
            FavoritesLoginPrompt(title = stringResource(R.string.MY_FAVORITE_RECIPES_EMPTY_TITLE),
                                 text = stringResource(R.string.MY_FAVORITE_RECIPES_EMPTY_TEXT),
                                 displayLinkButton = state.value.showLoginButton,
                                 labelLoginButton = stringResource(R.string.LOGGA_IN),
                                 onLoginClick = onButtonClick.value)
        }
    }

    @JvmName("setOnAppear")
    fun setOnAppear(onAppear: () -> Unit) {
        stateFlow.update { it.copy(onAppear = onAppear) }
    }

    @JvmName("setOnButtonClick")
    fun setOnButtonClick(onClick: () -> Unit) {
        stateFlow.update { it.copy(onButtonClick = onClick) }
    }

    @JvmName("setShowLoginButton")
    fun setShowLoginButton(show: Boolean) {
        stateFlow.update { it.copy(showLoginButton = show) }
    }

    /**
     * The defaults show the login button with no-op callbacks, so the view can render before any
     * setter is called.
     */
    data class State(
        val showLoginButton: Boolean = true,
        val onAppear: () -> Unit = { },
        val onButtonClick: () -> Unit = { }
    )
}
