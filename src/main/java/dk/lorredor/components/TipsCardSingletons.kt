/*
 * Wraps one TipsCard in a Box with 16 dp padding on every side, giving it fixed description text,
 * PreviewState and a duration click that does nothing.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val content: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp)) {
        TipsCard(
            description = "Fusce dapibus, tellus ac cursus commodo, tortor mauris condimentum nibh, ut fermentum massa.",
            state = PreviewState,
            onDurationClick = {},
        )
    }
}
