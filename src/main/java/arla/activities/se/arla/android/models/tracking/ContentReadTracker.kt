/*
 * Turns scroll positions into ContentRead tracking events, sending a new PercentScrolled only when
 * it is higher than the last one sent. Subclasses pass fractions into onScrollPercent.
 * createTracker builds a view-tree reader for a ViewGroup and registers it as a layout and scroll
 * listener; for any other view it builds a reader that reports full reading at once.
 * ScrollStateTracker drives a Compose reader from a ScrollState, and stopTracking and
 * startTracking pause and resume reporting.
 */
package arla.activities.se.arla.android.models.tracking

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.PercentScrolled
import arla.activities.se.arla.android.app.datasources.TrackingEvent

/**
 * To track content read we support:
 *  - Compose(scrollState)
 *  - Views (RecyclerView)
 *  - Views + Nested scrolling content (see [ViewTreeContentReader]).
 *  - Short content. (assumes content is displayed - w/o any scroll -> read)
 *
 */
sealed class ContentReadTracker(val tracker: ITracker) {
    /**
     * Highest value reported so far; it is never reset, so stopping and starting again does not
     * let a lower or equal value be reported.
     */
    var lastPercent: PercentScrolled? = null
    private var enabled = true
    private var attachListeners: (() -> Unit)? = null
    private var detachListeners: (() -> Unit)? = null

    protected fun onScrollPercent(scrollPercent: Float) {
        if (!enabled) {
            return
        }
        // A null from fromFraction reports nothing; otherwise only a strict increase is reported,
        // so repeated scroll events at one level send a single event.
        val new = PercentScrolled.fromFraction(scrollPercent)
        if (
            new != null &&
                (lastPercent == null || lastPercent!! < new)) {
            reportRead(new)
        }
    }

    fun stopTracking() {
        // The enabled check keeps repeated calls from removing or adding the same listeners twice.
        if (enabled) {
            detachListeners?.invoke()
        }
        enabled = false
    }

    fun startTracking() {
        if (!enabled) {
            attachListeners?.invoke()
        }
        enabled = true
    }

    private fun reportRead(value: PercentScrolled?) {
        lastPercent = value
        if (value != null) {
            tracker.trackEvent(TrackingEvent.ContentRead(value))
        }
    }

    companion object {
        @Composable
        fun ScrollStateTracker(scrollState: ScrollState, tracker: ITracker) {
            val viewModel: ScrollStateContentReader = remember { ScrollStateContentReader(tracker) }
            // Keyed on scrollState, so collection restarts for a new state; snapshotFlow emits
            // when the offset or the maximum changes, and the remembered reader keeps its last
            // value across recompositions.
            LaunchedEffect(scrollState) {
                snapshotFlow { scrollState.value to scrollState.maxValue }.collect {
                    (scrollValue, maxValue) ->
                    viewModel.reportScroll(scrollValue, maxValue)
                }
            }
        }

        fun createTracker(view: View, tracker: ITracker): ContentReadTracker {
            return if (view is ViewGroup) {
                ViewTreeContentReader(view, tracker).also {
                    val reader: ContentReadTracker = it
                    reader.attachListeners = {
                        view.viewTreeObserver.addOnGlobalLayoutListener(it)
                        view.viewTreeObserver.addOnScrollChangedListener(it)
                    }
                    reader.detachListeners = {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(it)
                        view.viewTreeObserver.removeOnScrollChangedListener(it)
                    }
                    // Listeners are attached here because enabled starts true, so startTracking
                    // would not attach them.
                    reader.attachListeners?.invoke()
                }
            } else {
                SimpleViewReader(tracker)
            }
        }
    }
}
