/*
 * Adds up the vertical scroll deltas of a RecyclerView. Each delta is reported to the callback,
 * along with a flag that turns true once the total passes the limit.
 */
package arla.activities.se.arla.android.widget.downarrow

import androidx.recyclerview.widget.RecyclerView
import arla.activities.se.arla.android.util.Util

class ArrowRecyclerViewScrollListener(private val callback : ArrowScrollChangedCallback?) : RecyclerView.OnScrollListener() {

    private val screenHeightDp = Util.getScreenHeightDp()
    private var totalScrollY = 0
    private val percentage = 10
    /**
     * The integer division runs first: a height of 731 dp gives 731 / 100 = 7, and 7 * 10 = 70.
     */
    private val scrollLimit = screenHeightDp / 100 * percentage

    override fun onScrolled(recyclerView : RecyclerView, dx : Int, dy : Int) {
        totalScrollY += dy
        callback?.onScrollChanged(totalScrollY > scrollLimit, dy)
    }

}
