/*
 * Callbacks receiving a new Mode or State of a BarCircleViewWrapper.
 */
package arla.activities.se.arla.android.widget

interface BCVWrapperCallback {
    fun onModeChanged(newMode: BarCircleViewWrapper.Mode)
    fun onStateChanged(newState: BarCircleViewWrapper.State)
}
