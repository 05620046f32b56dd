/*
 * Renders a titled vertical list of tip cards in one of two styles chosen by isDedicatedView. The
 * dedicated style has a transparent background, no padding and a smaller gap under the title. The
 * other style uses the theme background with padding on all sides. Every card gets the same timer
 * state and duration callback from the input.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.lorredor.components.TipsCard
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun TipsSection(input: TipsSectionInput){
    val background = when (input.isDedicatedView) {
        true -> Color.Transparent
        false -> ArlaTheme.colors.background
    }
    val padding = when (input.isDedicatedView) {
        true -> Modifier.padding(spacing(0))
        false -> Modifier.padding(start = spacing(4), top = spacing(2), end = spacing(4), bottom = spacing(8))
    }

    // Padding comes after the background in the chain, so the background also fills the padded
    // area.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = background)
        .then(padding)
    ) {

        Text(
            text = input.title,
            color = ArlaTheme.colors.onBackground,
            style = ArlaTheme.typography.subtitle1,
        )

        val topDp = when (input.isDedicatedView) {
            true -> spacing(4)
            false -> spacing(6)
        }
        Spacer(modifier = Modifier.height(topDp))
        // With an empty list no card is drawn and last() is never called, so only the title and
        // its spacer show.
        input.tips.forEach {
            TipsCard(description = it.cardInput,
                state = input.timerTextState,
                onDurationClick = input.onDurationClick
            )
            // Only separate cards, not after the last one (compared by identity)
            if (it !== input.tips.last()) {
                Spacer(modifier = Modifier.height(spacing(3)))
            }
        }
    }
}
