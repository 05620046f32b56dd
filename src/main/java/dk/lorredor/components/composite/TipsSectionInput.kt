/*
 * Input for TipsSection: only the title and tips are required, and the layout flag, timer state
 * and click handler have defaults.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.TimerTextState
import org.threeten.bp.Duration

data class TipsSectionInput(
    val title: String,
    val tips: List<Tip>,
    val isDedicatedView: Boolean = false,
    val timerTextState: TimerTextState? = null,
    val onDurationClick: (Duration) -> Unit = {}
)

data class Tip(val cardInput: String)
