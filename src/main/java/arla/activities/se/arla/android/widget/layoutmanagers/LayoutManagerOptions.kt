/*
 * A chainable settings holder: create() starts with smoothScroll false and preloadPx 0. Each
 * setter changes that same instance and returns it.
 */
package arla.activities.se.arla.android.widget.layoutmanagers

/**
 * The private constructor means instances come only from create().
 */
class LayoutManagerOptions private constructor() {
    var smoothScroll = false
        private set
    var preloadPx = 0
        private set

    fun setPreloadPx(preloadPx: Int): LayoutManagerOptions {
        this.preloadPx = preloadPx
        return this
    }

    fun setSmoothScroll(smoothScroll: Boolean): LayoutManagerOptions {
        this.smoothScroll = smoothScroll
        return this
    }

    companion object {
        fun create(): LayoutManagerOptions {
            return LayoutManagerOptions()
        }
    }
}
