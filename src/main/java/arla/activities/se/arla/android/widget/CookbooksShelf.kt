package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import arla.activities.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.util.extensions.coverImageResource
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.sup.SUP
import dk.lorredor.components.composite.CookbookThumb
import dk.lorredor.components.composite.CookbookThumbType
import dk.lorredor.components.composite.HorizontalShelf
import dk.lorredor.components.composite.UnlockCookbooksPrompt
import dk.lorredor.usercore.realmModels.Cookbook
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Compose-backed view whose whole UI is driven by one StateFlow, so each updateState or setData
 * call recomposes the content.
 */
class CookbooksShelf @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    data class State(
        val title: Int? = null,
        val subtitle: Int? = null,
        val showUnlockCard: Boolean = false,
        val cookbooks: List<Cookbook> = emptyList(),
        val callback: Callback? = null
    )

    private val state: MutableStateFlow<State> = MutableStateFlow(
        State()
    )

    @Composable
    override fun Content() {
        val state by this.state.collectAsState()

        val callback = state.callback
        /**
         * Keyed on the callback and the flag, so onShown fires once each time the unlock card
         * becomes shown or the callback is replaced, not on every recomposition.
         */
        LaunchedEffect(
            key1 = callback,
            key2 = state.showUnlockCard
        ) {
            if (state.showUnlockCard) {
                state.callback?.onShown()
            }
        }

        ArlaRoot {
            // While the unlock card is shown, the header and the cookbook shelf are not rendered
            // at all.
            if (state.showUnlockCard) {
                UnlockCookbooksPrompt(stringResource(id = R.string.upsell_card_text)) {
                    state.callback?.onUnlockClick()
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HeaderContent(OverviewTextHeaderState(
                        title = state.title?.let { stringResource(it) },
                        subtitle = state.subtitle?.let { stringResource(it) },
                        isSubtitleVisible = state.subtitle != null,
                        showMoreText = stringResource(id = R.string.show_more),
                        showMoreClickListener = {
                            state.callback?.onShowMoreClick()
                        }
                    ))

                    HorizontalShelf(
                        loading = false,
                        items = state.cookbooks
                    ) {
                        val cookbook = this
                        CookbookThumb(
                            imageResource = cookbook.coverImageResource,
                            title = cookbook.heading,
                            type = CookbookThumbType.DEFAULT
                        ) {
                            state.callback?.onCookbookClick(cookbook)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the current cookbooks and unlock flag; only the header texts and callback change.
     */
    fun updateState(title: Int, subtitle: Int?, callback: Callback) {
        state.update {
            it.copy(
                title = title,
                subtitle = subtitle,
                callback = callback
            )
        }
    }

    /**
     * An empty list hides the whole view, unlock card included.
     */
    fun setData(cookbooks: List<Cookbook>) {
        visibility = if (cookbooks.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The unlock flag is recomputed only here, so toggle or SUP changes appear after the next
        // setData call.
        state.update {
            it.copy(
                cookbooks = cookbooks,
                showUnlockCard = FeatureToggles.isUnlockCookbooksEnabled() && SUP.isEnabled() && !SUP.isLocked()
            )
        }
    }

    interface Callback {
        fun onUnlockClick()
        fun onShown()
        fun onCookbookClick(cookbook: Cookbook)
        fun onShowMoreClick()
    }
}
