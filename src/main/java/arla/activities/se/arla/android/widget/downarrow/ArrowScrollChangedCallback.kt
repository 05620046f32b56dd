/*
 * Receives a flag saying whether the arrow should hide, plus the latest vertical scroll delta.
 */
package arla.activities.se.arla.android.widget.downarrow

interface ArrowScrollChangedCallback {
    fun onScrollChanged(shouldHideArrow : Boolean, dy : Int)
}
