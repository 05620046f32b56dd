/*
 * Holds a mutable tab list and shows it in a TabGroup whose clicks make the clicked tab the only
 * selected one.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

private class TabGroupPreview(private val tabs: SnapshotStateList<Tab>) {

    @Composable
    fun PreviewContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val onTabClick = remember { { index: Int -> selectTab(index) } }
            TabGroup(tabs, onTabClick, 56.dp)
        }
    }

    private fun selectTab(index: Int) {
        tabs.forEach {
            it.isSelected = false
        }
        // Clearing the flags in place changes no slot of the list; replacing this slot with a copy
        // is the write the state list records. An index outside the list throws.
        val selected = tabs[index].copy(isSelected = true)
        tabs[index] = selected
    }
}
