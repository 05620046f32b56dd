/*
 * Classifies each offset the AppBarLayout reports as expanded (offset 0), collapsed (offset
 * magnitude at least the total scroll range) or in between, and forwards only changes of that
 * class to the listener given to attach.
 */
package arla.activities.se.arla.android.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Turns an app bar's offsets into EXPANDED / COLLAPSED / IDLE changes, told once per change. */
class AppBarOffsetChangeListener private constructor(private val listener: AppBarStateChangeListener) :
    AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    interface AppBarStateChangeListener {
        fun onStateChanged(appBarLayout: AppBarLayout, state: State, initialSetup: Boolean)
    }

    /**
     * Null until the first offset arrives; that null marks the first callback as initial setup, so
     * it fires even when the bar starts expanded.
     */
    private var state: State? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState == state) return
        val initialSetup = state == null
        state = newState
        listener.onStateChanged(appBarLayout, newState, initialSetup)
    }

    companion object {
        @JvmStatic
        fun attach(appBarLayout: AppBarLayout?, listener: AppBarStateChangeListener) {
            appBarLayout?.addOnOffsetChangedListener(AppBarOffsetChangeListener(listener))
        }
    }
}
