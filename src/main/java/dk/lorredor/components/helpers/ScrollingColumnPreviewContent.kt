/*
 * Preview harness with a 200dp-tall scrolling column of 50dp swatch boxes. A row of three buttons
 * sits over the column's bottom edge, and each button launches a coroutine that scrolls to the
 * "red", "blue" or "green" anchor.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollingColumnPreviewContent {

    /**
     * Both lateinit fields must be assigned before content() composes, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollState: AnchorScrollState
    /**
     * Clicks run outside composition, so each scroll call is started as a coroutine in this scope.
     */
    lateinit var scope: CoroutineScope

    @Composable
    fun content() = Box(Modifier) {
        ScrollingColumn(
            state = scrollState,
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
        ) {
            for (bigSwatch in swatches) {
                Box(
                    Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .then(bigSwatch.modifier)
                )
            }
        }
        // Box stacks its children, so BottomCenter places the buttons over the column's lower part
        // instead of below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Button(onClick = { scrollRed(scope, scrollState) }) {
                redButton()
            }
            Button(onClick = { scrollBlue(scope, scrollState) }) {
                blueButton()
            }
            Button(onClick = { scrollGreen(scope, scrollState) }) {
                greenButton()
            }
        }
    }

    companion object {
        /**
         * Each click launches a separate coroutine, so onClick returns at once while the scroll
         * runs.
         */
        private fun scrollRed(scope: CoroutineScope, scrollState: AnchorScrollState) {
            scope.launch { scrollState.scrollToAnchor("red") }
        }

        private fun scrollBlue(scope: CoroutineScope, scrollState: AnchorScrollState) {
            scope.launch { scrollState.scrollToAnchor("blue") }
        }

        private fun scrollGreen(scope: CoroutineScope, scrollState: AnchorScrollState) {
            scope.launch { scrollState.scrollToAnchor("green") }
        }
    }
}
