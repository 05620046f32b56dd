/*
 * Renders a horizontally scrolling row of tabs and scrolls it to the selected tab. TabGroup owns
 * the scroll state and the scrolling effect, while addTabItems fills the row with one lazy item
 * per tab, each carrying its own spacing, and reports clicks back as tab indices.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dk.lorredor.components.theme.spacing

@Composable
fun TabGroup(
    tabList: List<Tab>,
    onTabClick: (index: Int) -> Unit,
    height: Dp
) {
    val listState = rememberLazyListState()

    // Keyed on tabList, so the scroll runs again only when the passed list compares unequal to the
    // previous one.
    LaunchedEffect(tabList) {
        // With no selected tab, or an empty list, this is -1 and no scroll happens.
        val selectedIndex = tabList.indexOfFirst { it.isSelected }
        if (selectedIndex != -1) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        addTabItems(tabList, onTabClick)
    }
}

fun LazyListScope.addTabItems(
    tabList: List<Tab>,
    onTabClick: (Int) -> Unit,
) {
    tabList.forEachIndexed { index, currentTab ->
        item {
            // Leading spacer, wider before the first tab
            if (index == 0) {
                Spacer(modifier = Modifier.width(spacing(4)))
            } else {
                Spacer(modifier = Modifier.width(spacing()))
            }

            // Tab item
            val onTabClickFun = remember(onTabClick, index) { { onTabClick(index) } }
            tab(
                text = currentTab.name.text(),
                selected = currentTab.isSelected,
                onClick = onTabClickFun
            )

            // A single-tab list gets both the wider leading spacer and this trailing one.
            if (index == tabList.lastIndex) {
                // Trailing spacer after the last tab
                Spacer(modifier = Modifier.width(spacing(4)))
            }
        }

    }
}
