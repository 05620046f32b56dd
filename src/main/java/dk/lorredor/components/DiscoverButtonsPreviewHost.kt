/*
 * Preview that keeps the button state locally, so tapping either button in the preview restyles
 * the row, shown on a dark grey background with vertical padding.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import dk.lorredor.components.theme.spacing

@Preview
@Composable
private fun DiscoverButtonsPreview() {
	// Holding the state here and writing back each reported value is what lets the preview react,
	// since DiscoverButtons never changes its own state.
	var buttonState by remember { mutableStateOf(DiscoverButtonState.NONE) }

	Box(
		modifier = Modifier
			.background(Color.DarkGray)
			.padding(vertical = spacing(3))
	) {
		DiscoverButtons(state = buttonState) { newState ->
			buttonState = newState
		}
	}
}
