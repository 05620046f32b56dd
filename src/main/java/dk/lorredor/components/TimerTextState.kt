/*
 * Lets TimerText build tagged text and map a tapped annotation item back to a Duration, or null if
 * none applies.
 */
package dk.lorredor.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.threeten.bp.Duration

interface TimerTextState {
    fun durationFor(text: String): Duration?

    fun buildAnnotatedText(
        text: String,
        durationTag: String,
        textColor: Color,
        linkColor: Color,
    ): AnnotatedString
}
