/*
 * Places CategorySlider, with its default sizes, in a full-width row on the theme background.
 * Every index the slider reports is written into a MutableIntState that the caller owns, so
 * anything reading that state sees the centered category. The slider's settled flag is received
 * and discarded.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.theme.ArlaTheme

/**
 * The caller supplies the state and keeps ownership of it; this class only writes to it.
 */
private class CategorySliderPreviewContent(
    private val categories: List<Category>,
    private val currentCategoryIndex: MutableIntState
) {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ArlaTheme.colors.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CategorySlider(
                categoryList = categories,
                onCategoryChanged = { index ->
                    setCategoryIndexFromSlider(currentCategoryIndex, index)
                },
                onSwipe = { swiped -> ignoreSwipe(swiped) }
            )
        }
    }

    companion object {
        /**
         * This is called on every change of the drag fraction, so one drag may write the same
         * index many times.
         */
        private fun setCategoryIndexFromSlider(currentCategoryIndex: MutableIntState, index: Int) {
            currentCategoryIndex.intValue = index
        }

        /**
         * The settled flag is ignored, so end-of-swipe events change nothing here.
         */
        private fun ignoreSwipe(swiped: Boolean) {
        }
    }
}
