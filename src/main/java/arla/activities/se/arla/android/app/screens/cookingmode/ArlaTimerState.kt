/*
 * One regex built from a map of unit words to seconds both converts the first time in a text to a
 * Duration and colours and tags every time found.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import arla.activities.R
import dk.lorredor.components.TimerTextState
import org.threeten.bp.Duration

/** Finds cooking times ("20 min", "1 timme") in step texts by the unit words in the resources and marks them as timer links. */
class ArlaTimerState(private val unitSeconds: Map<String, Long>) : TimerTextState {
    /**
     * Longer words come first so the alternation prefers a full word over its prefix, and the word
     * boundary stops a match inside a longer word.
     */
    private val regex = Regex("(\\d+)\\s*(" + unitSeconds.keys.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) } + ")\\b", RegexOption.IGNORE_CASE)

    /**
     * Only the first match counts: its number times the seconds of its lowercased unit, so with
     * minutes at 60, a count of 20 gives 1200 seconds.
     */
    override fun durationFor(text: String): Duration? =
        regex.find(text)?.let { Duration.ofSeconds(it.groupValues[1].toLong() * unitSeconds.getValue(it.groupValues[2].lowercase())) }

    override fun buildAnnotatedText(text: String, durationTag: String, textColor: Color, linkColor: Color): AnnotatedString =
        buildAnnotatedString {
            append(text)
            addStyle(SpanStyle(color = textColor), 0, text.length)
            regex.findAll(text).forEach {
                addStyle(SpanStyle(color = linkColor), it.range.first, it.range.last + 1)
                addStringAnnotation(durationTag, it.value, it.range.first, it.range.last + 1)
            }
        }

    companion object {
        fun create(resources: Resources): ArlaTimerState {
            fun words(id: Int, seconds: Long) = resources.getString(id).split(",").map { it.trim().lowercase() to seconds }
            // Keys are trimmed and lowercased to match the lookup; a word listed under two units
            // keeps the later one, with hours over minutes over seconds.
            return ArlaTimerState((words(R.string.alarm_words_seconds, 1) + words(R.string.alarm_words_minutes, 60) + words(R.string.alarm_words_hours, 3600)).toMap())
        }
    }
}
