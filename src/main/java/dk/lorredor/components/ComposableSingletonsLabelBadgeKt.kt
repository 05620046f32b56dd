/*
 * Holds one composable lambda that renders a label badge with fixed sample text, inset by 4 dp of
 * padding on every side inside a Box.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsLabelBadgeKt {
    @JvmField
    val badgeContent: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(4.dp)) {
            LabelBadge(text = "45 min")
        }
    }
}
