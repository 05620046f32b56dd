/*
 * Renders a sample TopNavigation with a title, two slot contents and tabs taken from a
 * SnapshotStateList held by the class. A tab click runs selectTab, which writes the new selection
 * back into that list so the tabs recompose.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TopNavigationWithTabsPreviewContent(val tabList: SnapshotStateList<Tab>) {

    @Composable
    fun composeContent() {
        // Clears isSelected on every tab, then stores a copy of the clicked tab marked selected.
        // Setting the element is a write to the SnapshotStateList, so composables reading the list
        // recompose. The index must lie within the list, or the lookup throws.
        fun selectTab(tabList: SnapshotStateList<Tab>, index: Int) {
            tabList.forEach { it.isSelected = false }
            tabList[index] = tabList[index].copy(isSelected = true)
        }

    Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        TopNavigation(
            TopNavigationInput(
                title = "Modal title",
                leading = { TopNavigationPreviewContent.trailingIconContent() },
                trailing = { TopNavigationPreviewContent.extendedTitleContent() },
                tabList = tabList,
                tabsVisible = true,
                onTabClick = { selectTab(tabList, it) }
            )
        )
    }

    }

}
