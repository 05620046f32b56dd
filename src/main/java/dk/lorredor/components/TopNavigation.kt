/*
 * Draws a top navigation area as a column: a TopAppBar holding the title and optional leading and
 * trailing slots, then, when a tab list is given, an animated tab group. TopNavigation takes every
 * setting from a TopNavigationInput and decorates the column with an optional shadow, a
 * surface-dependent background and optional padding. It passes title layout on to
 * TopNavigationBarContent. The background color comes from the current LocalArlaSurface value, so
 * the column and the app bar both match the surface they sit on.
 */
package dk.lorredor.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.lorredor.components.helpers.conditional
import dk.lorredor.components.surfaces.ArlaSurface
import dk.lorredor.components.surfaces.LocalArlaSurface
import dk.lorredor.components.theme.ArlaTheme

@Composable
fun TopNavigation(input: TopNavigationInput, collapsedHeight: Dp = 56.dp) {
    // Theme values are read once here, before the modifier chain is built, so the shadow lambda
    // only uses plain captured values.
    val shadowElevation = ArlaTheme.shadows.elevation
    val shadowColor = ArlaTheme.colors.shadow
    val contentPadding = input.contentPadding
    Column(
            // The shadow is only drawn when the input does not hide it
            Modifier.conditional(!input.hideShadow) {
                shadow(
                        elevation = shadowElevation,
                        ambientColor = shadowColor,
                        spotColor = shadowColor
                )
            }.background(
                    color = topNavigationColor()
            ).run {
                // The run block leaves the chain unchanged when no padding is given. Padding comes
                // after background in the chain, so the padded border still shows the background
                // color.
                if (contentPadding != null) {
                    padding(contentPadding)
                } 
                else {
                    this
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Elevation 0 stops the app bar from drawing a second shadow under the column's own
        // shadow. Its background repeats the surface color so it blends into the column.
        TopAppBar(
                backgroundColor = topNavigationColor(),
                elevation = 0.dp,
            ) {
                TopNavigationBarContent(
                        input.title,
                        input.titlePosition,
                        input.leading,
                        input.trailing
                )
            }

        val tabList = input.tabList
        // With no tab list the tab group is never composed. With tabsVisible false it stays inside
        // AnimatedVisibility, which shrinks it away vertically and expands it back when it is
        // shown again.
        if (tabList != null) {
            AnimatedVisibility(
                    input.tabsVisible,
                    enter = expandVertically(),
                    exit = shrinkVertically()
            ) {
                TabGroup(
                        tabList,
                        input.onTabClick,
                        collapsedHeight
                )
            }
        }
    }
}

/**
 * Image surfaces get plain white and background surfaces get the theme background. As an
 * expression, this when must cover every ArlaSurface case.
 */
@Composable
private fun topNavigationColor() =
    when (LocalArlaSurface.current) {
        ArlaSurface.Background -> ArlaTheme.colors.background
        ArlaSurface.Image -> Color.White
        }

@Composable
internal fun TopNavigationBarContent(
        title: String?,
        titlePosition: NavigationTitlePosition,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?
) {
    when (titlePosition) {
        // In the Center case a Box overlays the parts: leading is pinned to the start, trailing to
        // the end, and the title takes 58% of the width in the middle. On a 400dp bar the title
        // spans 232dp, leaving 84dp on each side before the slots overlap it. Long titles are cut
        // to one line with an ellipsis.
        NavigationTitlePosition.Center -> {
            Box(modifier = Modifier.fillMaxWidth()) {
                leading?.let { Row(modifier = Modifier.align(Alignment.CenterStart)) { it() } }
                if (title != null) {
                    Text(
                            text = title,
                            modifier =
                            Modifier.fillMaxWidth(0.58f).align(Alignment.Center),
                            color = ArlaTheme.colors.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            style = ArlaTheme.typography.title
                    )
                }

                trailing?.let { Row(modifier = Modifier.align(Alignment.CenterEnd)) { it() } }
            }
        }
        // In the Start case leading and title share a start-aligned row, and SpaceBetween pushes
        // trailing to the far end. This title has no line limit or ellipsis, so a long title
        // wraps.
        NavigationTitlePosition.Start -> {
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
            ) {
                Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                    leading?.invoke()
                    title?.let { titleContent ->
                        Text(
                                text = titleContent,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = ArlaTheme.colors.text,
                                textAlign = TextAlign.Start,
                                style = ArlaTheme.typography.title
                        )
                    }
                }

                trailing?.let { Row(modifier = Modifier.align(Alignment.CenterVertically)) { it() } }
            }
        }
    }
}

enum class NavigationTitlePosition { Center, Start }

/**
 * Every field has a default, so TopNavigationInput() gives a centered, shadowed bar with no title,
 * no slots and no tabs. onTabClick receives the Int passed by the tab group and does nothing by
 * default.
 */
data class TopNavigationInput(
    val hideShadow: Boolean = false,
    val title: String? = null,
    val titlePosition: NavigationTitlePosition = NavigationTitlePosition.Center,
    val leading: (@Composable () -> Unit)? = null,
    val trailing: (@Composable () -> Unit)? = null,
    val tabList: List<Tab>? = null,
    val tabsVisible: Boolean = true,
    val onTabClick: (Int) -> Unit = {},
    val contentPadding: PaddingValues? = null,
)
