package arla.activities.se.arla.android.util.empty_fridge

import arla.activities.se.arla.android.util.BottomMenuState

/**
 * Lets the empty fridge screen report bottom menu changes and ask for the results.
 */
interface EmptyFridgeCallback {
    fun onBottomMenuStateChanged(state: BottomMenuState)
    fun showResults()
}
