/*
 * Holds a ShortVerticalItemListView created in code by create and exposed as itemListView; the
 * holder binds nothing itself and release has nothing to free.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.ViewGroup
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.widget.ShortVerticalItemListView

class ShortVerticalItemListViewViewHolder(
    val itemListView: ShortVerticalItemListView
) : ArlaRecyclerViewHolder(itemListView) {

    override fun release() {
    }


    companion object {

        fun create(parent: ViewGroup): ShortVerticalItemListViewViewHolder {
            val ctx = parent.context
            val view = ShortVerticalItemListView(ctx)
            return ShortVerticalItemListViewViewHolder(view)
        }
    }
}
