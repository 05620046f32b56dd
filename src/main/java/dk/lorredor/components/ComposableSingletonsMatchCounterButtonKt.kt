/*
 * Holds one internal composable lambda that centers a MatchCounterButton, with a sample count and
 * text, inside a fixed 200 by 80 dp Box.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMatchCounterButtonKt {
    @JvmField
    val renderContent: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .height(80.dp)
                .width(200.dp)
        ) {
            // The unnamed true is positional, so it binds to MatchCounterButton's third parameter.
            MatchCounterButton(
                count = 25,
                text = "SE RECEPT",
                true,
                onClick = {}
            )
        }
    }
}
