/*
 * Declares one callback, onArrowClicked, which takes no arguments and returns nothing.
 */
package arla.activities.se.arla.android.widget.downarrow

interface DownArrowClicked {
    fun onArrowClicked()
}
