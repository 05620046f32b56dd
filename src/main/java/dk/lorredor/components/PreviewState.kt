/*
 * Supplies a fixed TimerTextState that never finds a duration in any text and returns the text as
 * a plain annotated string, ignoring the tag and both colours.
 */
package dk.lorredor.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import org.threeten.bp.Duration

object PreviewState : TimerTextState {
    override fun durationFor(text: String): Duration? = null

    override fun buildAnnotatedText(
        text: String,
        durationTag: String,
        textColor: Color,
        linkColor: Color,
    ): AnnotatedString = buildAnnotatedString {
        append(text)
    }
}
