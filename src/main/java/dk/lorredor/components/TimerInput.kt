/*
 * Edits a Duration as three numeric text fields for hours, minutes and seconds, laid out in one
 * row with uppercase labels and a shared bottom outline. Each field keeps its own text state. Any
 * change to the three strings relaunches an effect that parses them with parse and reports the
 * summed Duration through onDurationChanged. Focus moves forward once a field receives two
 * characters. Entering a field clears it, leaving it blank restores "0", and the focus state
 * switches the outline colour.
 */
package dk.lorredor.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.baseSpacing
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

import kotlinx.coroutines.launch

import org.threeten.bp.Duration

/**
 * The effect below also runs on first composition, so onDurationChanged receives the seeded value
 * before any typing. The callback's parameter name startedAt is only a label; it receives the
 * edited duration.
 */
@Composable
fun TimerInput(
  hoursLabel: String,
  minutesLabel: String,
  secondsLabel: String,
  duration: Duration,
  onDurationChanged: (startedAt: Duration) -> Unit,
) {
  // All three fields share this flag: each sets it true on gaining focus and false on losing it,
  // and it only picks the outline colour.
  var isAnyTextFieldFocused by remember {
    mutableStateOf(false)
  }

  // One requester is attached to each field through focusRequester; the hours and minutes handlers
  // request the next one.
  val focusRequesterHours = remember {
    FocusRequester()
  }
  val focusRequesterMinutes = remember {
    FocusRequester()
  }
  val focusRequesterSeconds = remember {
    FocusRequester()
  }

  val focusManager = LocalFocusManager.current

  // requestFocus uses this scope to run focus requests in a coroutine that is cancelled when
  // TimerInput leaves the composition.
  val scope = rememberCoroutineScope()

  // These remember calls have no keys, so duration only seeds the fields on first composition.
  // A later duration never overwrites what the user typed.
  var hours by remember {
    // toHours gives total hours and can exceed 99, while the two parts stay in 0..59; for 3725
    // seconds the fields start as "1", "2" and "5".
    mutableStateOf(duration.toHours().toString())
  }
  var minutes by remember {
    mutableStateOf(duration.toMinutesPart().toString())
  }
  var seconds by remember {
    mutableStateOf(duration.toSecondsPart().toString())
  }

  // These are rebuilt on each composition with the cursor forced to the end, so the user can only
  // append or delete at the end. Each onValueChange compares against them to ignore selection-only
  // changes.
  @Suppress("DEPRECATION")
  val valueHours = TextFieldValue(
    text = hours,
    selection = TextRange(hours.length), // place cursor at end of text
  )
  val valueMinutes = TextFieldValue(
    text = minutes,
    selection = TextRange(minutes.length), // place cursor at end of text
  )
  val valueSeconds = TextFieldValue(
    text = seconds,
    selection = TextRange(seconds.length), // place cursor at end of text
  )

  // Wraps a focus request in a launch on scope; it is used for the hours-to-minutes and
  // minutes-to-seconds moves.
  fun requestFocus(focusRequester: FocusRequester) {
    scope.launch {
      focusRequester.requestFocus()
    }
  }

  // Keyed on the three strings, so it reruns whenever one changes, including the clear to "" on
  // focus. Blank fields parse as 0, so focusing an hours field holding "1" briefly reports an hour
  // less.
  LaunchedEffect(hours, minutes, seconds) {
    val newTimerState = Duration.ofHours(hours.parse()).plusMinutes(minutes.parse())
      .plusSeconds(seconds.parse())
    onDurationChanged(newTimerState)
  }

  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Bottom,
    modifier = Modifier
      .bottomBorder(
        if (isAnyTextFieldFocused) ArlaTheme.colors.focusedOutline
        else ArlaTheme.colors.unfocusedOutline,
        scaledSpacing(0.5f)
      )
      .fillMaxWidth()
  ) {

    BasicTextField(
      value = valueHours,
      onValueChange = {
        if (it.text != valueHours.text) {
          // Deleting the last digit leaves blank text, which is kept and reported as 0.
          if (it.text.isBlank()) {
            hours = it.text
          } else if (TextUtils.isDigitsOnly(it.text)) {
            // This branch replaces a lone "0": typing 5 after "0" gives "05" and stores "5", while
            // typing 0 gives "00" and stores "".
            hours = if (valueHours.text == "0") {
              it.text.trimStart('0')
            } else {
              // Values above 99 become "99". Text too long for Int makes toIntOrNull return null,
              // which is treated as Int.MAX_VALUE and so also becomes "99".
              if ((it.text.toIntOrNull() ?: Int.MAX_VALUE) > 99) "99" else it.text
            }
            // This checks the typed text, not the stored one, so "05" after a "0" still moves to
            // minutes though "5" is stored; clamped longer input such as "123" does not move
            // focus.
            if (it.text.length == 2) {
              requestFocus(focusRequesterMinutes)
            }
          }
        }
      },
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
      ),
      keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus(force = true) },
      ),
      modifier = Modifier
        .width(86.dp)
        .focusRequester(focusRequesterHours)
        .onFocusChanged {
          // Entering a field wipes its text so the next digits start fresh; leaving it with
          // nothing typed puts "0" back, so it never stays blank after focus leaves.
          if (it.isFocused) {
            isAnyTextFieldFocused = true
            hours = ""
          } else {
            isAnyTextFieldFocused = false
            if (hours.isBlank()) {
              hours = "0"
            }
          }
        }
        .padding(bottom = spacing(2))
      ,
      textStyle = ArlaTheme.typography.inputStyle.copy(
        color = ArlaTheme.colors.inputText,
        textAlign = TextAlign.Center,
      )
    )
    Spacer(modifier = Modifier.width(baseSpacing()))
    Text(
      text = hoursLabel.uppercase(),
      style = ArlaTheme.typography.labelStyle,
      color = ArlaTheme.colors.labelText,
      modifier = Modifier.padding(bottom = scaledSpacing(2.5f))
    )

    Spacer(modifier = Modifier.width(spacing(10)))

    BasicTextField(
      value = valueMinutes,
      onValueChange = {
        if (it.text != valueMinutes.text) {
          if (it.text.isBlank()) {
            minutes = it.text
          } else if (TextUtils.isDigitsOnly(it.text)) {
            minutes = if (valueMinutes.text == "0") {
              it.text.trimStart('0')
            } else {
              // Minutes cap at 59, so "75" becomes "59"; the seconds field below uses the same
              // rule.
              if ((it.text.toIntOrNull() ?: Int.MAX_VALUE) > 59) "59" else it.text
            }
            // Two typed characters move focus on to seconds, as the hours field does to minutes.
            if (it.text.length == 2) {
              requestFocus(focusRequesterSeconds)
            }
          }
        }
      },
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
      ),
      keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus(force = true) },
      ),
      modifier = Modifier
        .width(86.dp)
        .focusRequester(focusRequesterMinutes)
        .onFocusChanged {
          if (it.isFocused) {
            isAnyTextFieldFocused = true
            minutes = ""
          } else {
            isAnyTextFieldFocused = false
            if (minutes.isBlank()) {
              minutes = "0"
            }
          }
        }
        .padding(bottom = spacing(2))
      ,
      textStyle = ArlaTheme.typography.inputStyle.copy(
        color = ArlaTheme.colors.inputText,
        textAlign = TextAlign.Center,
        lineHeight = 200.sp
      )
    )

    Spacer(modifier = Modifier.width(baseSpacing()))
    Text(
      text = minutesLabel.uppercase(),
      style = ArlaTheme.typography.labelStyle,
      color = ArlaTheme.colors.labelText,
      modifier = Modifier.padding(bottom = scaledSpacing(2.5f))
    )

    Spacer(modifier = Modifier.width(spacing(10)))

    BasicTextField(
      value = valueSeconds,
      onValueChange = {
        if (it.text != valueSeconds.text) {
          if (it.text.isBlank()) {
            seconds = it.text
          } else if (TextUtils.isDigitsOnly(it.text)) {
            seconds = if (valueSeconds.text == "0") {
              it.text.trimStart('0')
            } else {
              if ((it.text.toIntOrNull() ?: Int.MAX_VALUE) > 59) "59" else it.text
            }
            // The last field has no next one, so two characters clear focus as Done does, which
            // resets isAnyTextFieldFocused through onFocusChanged.
            if (it.text.length == 2) {
              focusManager.clearFocus(force = true)
            }
          }
        }
      },
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
      ),
      keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus(force = true) },
      ),
      modifier = Modifier
        .width(86.dp)
        .focusRequester(focusRequesterSeconds)
        .onFocusChanged {
          if (it.isFocused) {
            isAnyTextFieldFocused = true
            seconds = ""
          } else {
            isAnyTextFieldFocused = false
            if (seconds.isBlank()) {
              seconds = "0"
            }
          }
        }
        .padding(bottom = spacing(2))
      ,
      textStyle = ArlaTheme.typography.inputStyle.copy(
        color = ArlaTheme.colors.inputText,
        textAlign = TextAlign.Center
      )
    )

    Spacer(modifier = Modifier.width(baseSpacing()))
    Text(
      text = secondsLabel.uppercase(),
      style = ArlaTheme.typography.labelStyle,
      color = ArlaTheme.colors.labelText,
      modifier = Modifier.padding(bottom = scaledSpacing(2.5f))
    )
  }
}

/**
 * Draws a full-width line of the given colour and width along the bottom edge, behind the content
 * of whatever it is chained on.
 */
private fun Modifier.bottomBorder(color: Color, outlineWidth: Dp): Modifier {
  return this.drawBehind {
    val strokeWidthPx = outlineWidth.toPx()
    // The line is centred half a stroke above size.height, so it stays inside the bounds. A 4px
    // stroke with height = 100 sits at y = 98 and covers 96..100.
    val verticalOffset = size.height - strokeWidthPx / 2

    drawLine(
      color = color,
      start = Offset(0f, verticalOffset),
      end = Offset(size.width, verticalOffset),
      strokeWidth = strokeWidthPx
    )
  }
}

/**
 * Turns a field's text into a count for Duration: blank is 0, and anything else goes through
 * toLong, so it relies on the onValueChange filters having stored only digits.
 */
private fun String.parse(): Long {
  return if (isBlank()) 0 else toLong()
}
