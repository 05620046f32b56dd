/*
 * Hosts the Compose header inside a classic Android view. Layout attributes are read once at
 * construction into an OverviewTextHeaderState held in a MutableStateFlow. The setters later swap
 * in modified copies, and Content collects the flow so each change recomposes HeaderContent.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import arla.activities.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A header containing a title and metadata along with a clickable show-more button.
 */
class OverviewTextHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts with all defaults, so a view built in code without attributes shows no title or
     * subtitle and a show-more button with empty text.
     */
    val state = MutableStateFlow(OverviewTextHeaderState())

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverviewTextHeader, defStyleAttr, 0)

            val title = typedArray.getString(R.styleable.OverviewTextHeader_title)
            val subtitle = typedArray.getString(R.styleable.OverviewTextHeader_metaDataText)
            // Missing attributes fall back to defaults: show-more visible, its text from
            // common_show_more, and no trailing icon.
            val showMore = typedArray.getBoolean(R.styleable.OverviewTextHeader_showMore, true)
            val showMoreText = typedArray.getString(R.styleable.OverviewTextHeader_showMoreText)
                ?: resources.getString(R.string.common_show_more)
            val hasShowMoreIcon = typedArray.getBoolean(R.styleable.OverviewTextHeader_showMoreIcon, false)
            // The subtitle is only shown when one was given in the layout
            val isSubtitleVisible = subtitle != null
            // Stays null unless the showMoreIcon attribute is true, so HeaderContent draws no
            // trailing icon by default.
            val showMoreIcon = if (hasShowMoreIcon) 2131230940 else null

            // Replaces the whole state, so icon and click listener keep their defaults until the
            // setters below change them.
            this@OverviewTextHeader.state.value = OverviewTextHeaderState(
                title = title,
                subtitle = subtitle,
                isSubtitleVisible = isSubtitleVisible,
                showMore = showMore,
                showMoreText = showMoreText,
                showMoreIcon = showMoreIcon
            )

            //release back to the pool
            typedArray.recycle()
        }
    }

    @Composable
    override fun Content() {
        ArlaRoot {
            // collectAsState subscribes to the flow, so each setter's update triggers a
            // recomposition with the new value.
            val headerState = state.collectAsState().value
            HeaderContent(state = headerState)
        }
    }

    fun setTitleText(@StringRes titleStringRes: Int) {
        // Resolves the resource through Util and then delegates to the String overload, unlike the
        // other resource setters, which call resources directly.
        setTitleText(Util.getStringRes(titleStringRes))
    }

    fun setTitleText(titleText: String?) {
        // update copies the current state atomically, so only the title changes and every other
        // field is kept.
        state.update { it.copy(title = titleText) }
    }

    fun setShowMoreText(@StringRes showMoreStringRes: Int) {
        state.update { it.copy(showMoreText = resources.getString(showMoreStringRes)) }
    }

    fun setSubtitleText(@StringRes subtitleStringRes: Int) {
        state.update { it.copy(subtitle = resources.getString(subtitleStringRes)) }
    }

    fun setIsSubtitleVisible(visible: Boolean) {
        state.update { it.copy(isSubtitleVisible = visible) }
    }

    fun setIcon(@DrawableRes icon: Int) {
        state.update { it.copy(icon = icon) }
    }

    fun setShowMoreClickListener(onClickListener: () -> Unit) {
        state.update { it.copy(showMoreClickListener = onClickListener) }
    }

    fun setShowMoreVisibility(visibility: Int) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both hide the button.
        state.update { it.copy(showMore = visibility == View.VISIBLE) }
    }

    /**
     * Any hidden state maps back to INVISIBLE, so setting GONE and then reading returns INVISIBLE.
     */
    fun getShowMoreVisibility() = if (state.value.showMore) View.VISIBLE else View.INVISIBLE
}
