/*
 * Lets tapped durations in a text be reported to the caller. The state builds an annotated string
 * tagged "TimerText", and ClickableText reports the tapped character offset. handleTextClick then
 * looks up that tag at the offset and asks the same state to turn the annotated item back into a
 * Duration.
 */
package dk.lorredor.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import dk.lorredor.components.theme.ArlaTheme
import org.threeten.bp.Duration

@Composable
fun TimerText(
    modifier: Modifier = Modifier,
    state: TimerTextState,
    text: String,
    style: TextStyle = ArlaTheme.typography.body,
    textColor: Color = ArlaTheme.colors.defaultText,
    linkColor: Color = ArlaTheme.colors.link,
    onClick: (Duration) -> Unit,
    onDefaultClick: () -> Unit = {},
) {
    // Rebuilt when text, textColor, linkColor or state changes.
    val annotatedString = remember(
        text,
        textColor,
        linkColor,
        state,
    ) {
        // The tag passed here must equal the one queried in handleTextClick, or no tap will ever
        // find an annotation.
        state.buildAnnotatedText(
            text = text,
            durationTag = "TimerText",
            textColor = textColor,
            linkColor = linkColor,
        )
    }

    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            handleTextClick(annotatedString, onClick, onDefaultClick, state, offset)
        },
        modifier = modifier,
        style = style,
    )
}

// Calls onClick with the duration under the clicked offset, or onDefaultClick if there is none
private fun handleTextClick(
    annotatedString: AnnotatedString,
    onClick: (Duration) -> Unit,
    onDefaultClick: () -> Unit,
    state: TimerTextState,
    offset: Int,
) {
    // The range offset to offset+1 covers only the tapped character. apply returns the non-null
    // Duration, so onDefaultClick runs only when no annotation matches or durationFor returns
    // null.
    annotatedString.getStringAnnotations("TimerText", offset, offset + 1)
        .firstOrNull()
        ?.let { range ->
            state.durationFor(range.item)
        }
        ?.apply { onClick(this) } ?: onDefaultClick.invoke()
}
