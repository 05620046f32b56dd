/*
 * Draws a countdown with the remaining time as text, the clock time it ends, a tinted end-time
 * icon and a circular progress ring. remainingDurationAsState supplies the remaining Duration.
 * While paused it holds a fixed value, and while running it is re-read from the system clock every
 * 500 ms. That one value feeds both the formatted text and the ring fraction. The pause state
 * picks the icon, text and ring colors. The end instant is shown as hours and minutes in the given
 * zone.
 */
package dk.lorredor.components

import android.content.res.Configuration
import android.os.Build

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Nedtælling (00:00), slut-tidspunkt og cirkulær fremskridts-indikator
 * samt et ikon, hvis farve indikerer pause/fortsæt.
 *
 * @param totalTime - total-varigheden af nedtællingen
 * @param endTime - den [Instant] timeren slutter
 * @param pausedWith - tiden der er tilbage når timeren er pauset, ellers `null`
 * @param zoneId - zoneId til at vise tidspunktet (endTime) i baseret på
 */
@Composable
public fun TimerCountdown(
    totalTime: Duration,
    endTime: Instant,
    pausedWith: Duration?,
    zoneId: ZoneId,
) {
    // Any non-null pausedWith counts as paused, including a zero duration.
    val isPaused = remember(pausedWith) { pausedWith != null }

    // The color animates toward its target when isPaused flips, so pausing and resuming fade the
    // tint instead of switching it at once.
    val iconColor by animateColorAsState(
        if (isPaused) {
            ArlaTheme.colors.pausedIconColor
        } else {
            ArlaTheme.colors.runningIconColor
        },
    )

    val textColor by animateColorAsState(
        if (isPaused) {
            ArlaTheme.colors.pausedTextColor
        } else {
            ArlaTheme.colors.runningTextColor
        },
    )

    // While running this is refreshed every 500 ms. While paused it stays at pausedWith.
    val remainingDuration by remainingDurationAsState(
        endTime = endTime,
        pausedDuration = pausedWith,
    )

    // The ring shows remaining divided by total, so it empties as time runs out; for example, 30 s
    // left of 120 s gives 0.25. The 500 ms tween equals the refresh interval, so the ring glides
    // between ticks.
    val progressFraction by animateFloatAsState(
        targetValue = remainingDuration.progressFraction(totalTime),
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
    )

    val remainingText = formatRemaining(remainingDuration)

    // The Box stacks the text column and the ring at the same center, so the text sits inside the
    // 240 dp ring.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = remainingText,
                color = ArlaTheme.colors.primaryTextColor,
                style = ArlaTheme.typography.headlineStyle,
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = ArlaIcon.endTimeIcon.loadPainter(),
                    contentDescription = "",
                    tint = iconColor,
                )

                Spacer(Modifier.width(spacing()))

                val endTimeText = endTime.formatEndTime(zoneId)

                Text(
                    text = endTimeText,
                    color = textColor,
                    style = ArlaTheme.typography.captionStyle,
                )
            }
        }

        CircularProgressIndicator(
            progress = progressFraction,
            modifier = Modifier.size(240.dp),
            color = if (isPaused) {
                ArlaTheme.colors.pausedProgressColor
            } else {
                ArlaTheme.colors.runningProgressColor
            },
            strokeWidth = 20.dp,
            backgroundColor = ArlaTheme.colors.progressTrackColor,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Uses hours:minutes:seconds once at least a full hour remains, and minutes:seconds otherwise. For
 * example, 1 h 5 min 3 s gives "1:05:03" and 4 min 7 s gives "04:07". In the short form toMinutes
 * is below 60, because the hours branch was not taken. The string is remembered per duration and
 * is rebuilt only when the value changes.
 */
@Composable
internal fun formatRemaining(remainingDuration: Duration): String {
    return remember(remainingDuration) {
        if (remainingDuration.toHours() > 0) {
            String.format(
                "%01d:%02d:%02d",
                remainingDuration.toHours(),
                remainingDuration.toMinutesPart(),
                remainingDuration.toSecondsPart(),
            )
        } else {
            String.format(
                "%02d:%02d",
                remainingDuration.toMinutes(),
                remainingDuration.toSecondsPart(),
            )
        }
    }
}

/**
 * Formats the instant as a 24-hour "HH.mm" clock time in zoneId; for example, 14:05 local time
 * gives "14.05". The formatter is rebuilt only when the locale changes. The text is recomputed
 * only when the instant, formatter or zone changes.
 */
@Composable
private fun Instant.formatEndTime(zoneId: ZoneId): String {
    val locale = currentLocale()

    val formatter = remember(locale) {
        DateTimeFormatter.ofPattern("HH'.'mm", locale)
    }

    return remember(this, formatter, zoneId) {
        formatter.format(LocalDateTime.ofInstant(this, zoneId))
    }
}

/**
 * Returns the first locale of the configuration. On API 24 and above the configuration holds a
 * locale list, and below that only the single deprecated locale field exists.
 */
@Composable
@ReadOnlyComposable
private fun currentLocale(configuration: Configuration = LocalConfiguration.current): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}

/**
 * The state object is recreated whenever pausedDuration or endTime changes, and it starts at the
 * paused value or at the clock-based remaining time. The effect is keyed on the same two values,
 * so a key change cancels the old polling loop and starts a new one. When paused, the loop
 * condition is false at once and the value stays fixed.
 */
@Composable
internal fun remainingDurationAsState(
    endTime: Instant,
    pausedDuration: Duration?,
): State<Duration> {
    val remainingDuration = remember(pausedDuration, endTime) {
        mutableStateOf(
            pausedDuration ?: endTime.remainingDuration(),
        )
    }

    LaunchedEffect(endTime, pausedDuration) {
        // Hvis [pausedDuration] er sat sker der ikke noget.
        while (coroutineContext.isActive && pausedDuration == null) {
            // Past endTime this keeps writing ZERO every 500 ms. The loop does not end at zero,
            // only when the effect is cancelled.
            remainingDuration.value = endTime.remainingDuration()
            delay(500)
        }
    }

    return remainingDuration
}

/**
 * Divides this by the given duration in milliseconds and floors the result at 0. There is no upper
 * cap, so a remaining time longer than the total gives a value above 1.
 */
private fun Duration.progressFraction(duration: Duration): Float {
    return (this.toMillis() / duration.toMillis().toFloat()).coerceAtLeast(0f)
}

/**
 * Time from the current system clock until this instant, clamped so instants in the past give ZERO
 * instead of a negative duration. For example, an end 90 s ahead gives 90 s, and an end 10 s ago
 * gives 0.
 */
internal fun Instant.remainingDuration(): Duration {
    return Duration
        .between(Instant.ofEpochMilli(System.currentTimeMillis()), this)
        .coerceAtLeast(Duration.ZERO)
}
