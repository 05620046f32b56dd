/*
 * Draws a full-width row of two equal buttons, reject on the left and accept on the right, whose
 * colours, borders and accept icon all follow the single state passed in. Small local helpers turn
 * that state into a colour or border for one button each. A tap only reports REJECT or ACCEPT
 * through onClick and changes nothing itself, so the caller must store the new state and pass it
 * back for the look to change.
 */
package dk.lorredor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.lorredor.components.DiscoverButtonState.ACCEPT
import dk.lorredor.components.DiscoverButtonState.NONE
import dk.lorredor.components.DiscoverButtonState.REJECT
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * onClick never receives NONE, and tapping the already chosen button reports the same value again,
 * so clearing a choice is up to the caller.
 */
@Composable
public fun DiscoverButtons(
	contentPadding: PaddingValues = PaddingValues(spacing(10), 0.dp),
	state: DiscoverButtonState = NONE,
	onClick: (DiscoverButtonState) -> Unit
) {
	// backgroundColorFor, textColorFor and primaryBorderFor style the reject button, the other
	// three style the accept button; each when lists every enum entry, so a new state will not
	// compile until every helper handles it.
	@Composable
	fun backgroundColorFor(state: DiscoverButtonState): Color {
		return when (state) {
			NONE, ACCEPT -> ArlaTheme.colors.neutralBackground
			REJECT -> ArlaTheme.colors.rejectBackground
		}
	}

	@Composable
	fun fillColorFor(state: DiscoverButtonState): Color {
		return when (state) {
			ACCEPT -> ArlaTheme.colors.acceptBackground
			NONE, REJECT -> ArlaTheme.colors.neutralBackground
		}
	}

	@Composable
	fun textColorFor(state: DiscoverButtonState): Color {
		return when (state) {
			NONE -> ArlaTheme.colors.neutralContent
			ACCEPT -> ArlaTheme.colors.inactiveContent
			REJECT -> ArlaTheme.colors.rejectContent
		}
	}

	@Composable
	fun labelColorFor(state: DiscoverButtonState): Color {
		return when (state) {
			NONE -> ArlaTheme.colors.neutralContent
			ACCEPT -> ArlaTheme.colors.acceptContent
			REJECT -> ArlaTheme.colors.inactiveContent
		}
	}

	@Composable
	fun primaryBorderFor(state: DiscoverButtonState): BorderStroke {
		return when (state) {
			NONE -> BorderStroke(1.dp, ArlaTheme.colors.neutralBorder)
			ACCEPT -> BorderStroke(1.dp, ArlaTheme.colors.inactiveBorder)
			REJECT -> BorderStroke(1.dp, ArlaTheme.colors.rejectBorder)
		}
	}

	@Composable
	fun borderFor(state: DiscoverButtonState): BorderStroke {
		return when (state) {
			NONE -> BorderStroke(1.dp, ArlaTheme.colors.neutralBorder)
			ACCEPT -> BorderStroke(1.dp, ArlaTheme.colors.acceptBorder)
			REJECT -> BorderStroke(1.dp, ArlaTheme.colors.inactiveBorder)
		}
	}

	// Each button is spacing(14) tall inside this 56.dp row and is centred vertically; weight(1f)
	// gives both the same share of the width left after the spacing(3) gap.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(56.dp)
			.padding(horizontal = spacing(5)),
		horizontalArrangement = Arrangement.spacedBy(spacing(3)),
		verticalAlignment = Alignment.CenterVertically
	) {
		// With REJECT this button gets rejectBackground, rejectContent and rejectBorder; with
		// ACCEPT it turns neutralBackground with inactiveContent and inactiveBorder.
		Button(
			modifier = Modifier
				.height(spacing(14))
				.weight(1f),
			contentPadding = contentPadding,
			elevation = ButtonDefaults.elevation(0.dp),
			shape = ArlaTheme.shapes.button,
			colors = ButtonDefaults.buttonColors(
				backgroundColor = backgroundColorFor(state),
				contentColor = textColorFor(state),
			),
			border = primaryBorderFor(state),
			onClick = { onClick(REJECT) }
		) {
			ArlaIcon.reject.loadPainter().let {
				Icon(
					painter = it,
					contentDescription = ""
				)
			}
		}

		// With ACCEPT this button gets acceptBackground, acceptContent and acceptBorder; with
		// REJECT it keeps neutralBackground but takes inactiveContent and inactiveBorder.
		Button(
			modifier = Modifier
				.height(spacing(14))
				.weight(1f),
			contentPadding = contentPadding,
			elevation = ButtonDefaults.elevation(0.dp),
			shape = ArlaTheme.shapes.button,
			colors = ButtonDefaults.buttonColors(
				backgroundColor = fillColorFor(state),
				contentColor = labelColorFor(state)
			),
			border = borderFor(state),
			onClick = { onClick(ACCEPT) }
		) {
			(if (state == ACCEPT) {
				// Only the ACCEPT state swaps in the selected icon; the reject button always shows
				// the same icon and shows its choice through colours alone.
				ArlaIcon.acceptSelected
			} else {
				ArlaIcon.accept
			}).loadPainter().let {
				Icon(painter = it, contentDescription = "")
			}
		}
	}
}

/**
 * NONE means neither button has been chosen, and both buttons then use the neutral colours and
 * borders.
 */
enum class DiscoverButtonState { NONE, ACCEPT, REJECT }
