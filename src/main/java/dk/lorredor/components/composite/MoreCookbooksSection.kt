/*
 * Renders a titled, horizontally scrolling row of cookbook thumbnails. Behind the row, the
 * background fades from the theme's gradient start colour to transparent, over the surface colour.
 * MoreCookbooksSection builds the column, the headline and a LazyRow, then hands the row's scope
 * to addCookbookItems, which adds one lazy item per cookbook. A click on a thumbnail reports only
 * that cookbook's id to the caller.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun MoreCookbooksSection(title: String, cookbooks: List<CookbookThumbData>, onCookbookClicked: (String) -> Unit) {
    // Remembered so the row keeps its scroll position across recompositions.
    val state = rememberLazyListState()
    // The gradient is drawn after the solid surface fill, so its transparent lower end lets the
    // surface show through.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(ArlaTheme.colors.surface)
            .background(
                brush = Brush.verticalGradient(
                    listOf(ArlaTheme.colors.gradientStart, ArlaTheme.colors.gradientStart.copy(alpha = 0f))
                )
            )
            .padding(top = spacing(8), bottom = spacing(4))
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = spacing(5)),
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.headline
        )
        Spacer(Modifier.height(spacing(5)))
        LazyRow(modifier = Modifier.fillMaxWidth(), state = state) {
            addCookbookItems(cookbooks, onCookbookClicked, this)
        }
    }
}

fun addCookbookItems(
    moreCookbooks: List<CookbookThumbData>,
    onCookbookClick: (String) -> Unit,
    scope: LazyListScope
) {
    // An empty list adds no items, so last() below is never called on an empty list.
    moreCookbooks.forEach {
        // Each item starts with its own spacer, giving a gap before every thumbnail. The check
        // against last() uses equality, so an earlier entry equal to the last one also gets the
        // trailing spacer.
        scope.item(
            content = {
                Spacer(Modifier.width(spacing(4)))
                CookbookThumb(
                    imageResource = it.imageResource,
                    title = it.title,
                    type = CookbookThumbType.DEFAULT
                ) { onCookbookClick.invoke(it.id) }
                // Trailing spacer after the last cookbook
                if (it == moreCookbooks.last()) {
                    Spacer(Modifier.width(spacing(4)))
                }
            }
        )
    }
}
