/*
 * Shows a caller-drawn horizontal row of items, or a centered progress spinner while loading. The
 * loading flag picks exactly one branch. In the row branch, every entry of items is drawn by
 * onItemBind with that entry as receiver, spaced by a scaled gap, with overscroll effects turned
 * off. The opt-in is needed because the overscroll composition local is an experimental foundation
 * API.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package dk.lorredor.components.composite

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing

@Composable
fun <T> HorizontalShelf(
    modifier: Modifier = Modifier,
    shelfPadding: PaddingValues = PaddingValues(),
    loading: Boolean,
    items: List<T>,
    onItemBind: @Composable T.() -> Unit
) {

    // While loading, items and shelfPadding are ignored, and the caller's modifier is applied to
    // the spinner box instead of the row.
    if (loading) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(scaledSpacing(1.25f)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(85.dp)
                    .padding(bottom = scaledSpacing(1.25f)),
                color = ArlaTheme.colors.progressIndicator,
                strokeWidth = 7.dp,
                strokeCap = StrokeCap.Round
            )
        }
    } else {
        // Providing null for the overscroll configuration removes the overscroll effect for
        // everything composed inside, here only the row.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null
        ) {
            LazyRow(
                modifier = modifier,
                contentPadding = shelfPadding,
                horizontalArrangement = Arrangement.spacedBy(scaledSpacing(2.5f)),
            ) {
                // One lazy item per shelf entry
                for (shelfItem in items) {
                    // Items get no key, so slots are matched by position, and reordering items
                    // recomposes by index.
                    item {
                        shelfItem.onItemBind()
                    }
                }
            }
        }
    }

}
