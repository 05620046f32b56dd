package arla.activities.se.arla.android.widget.viewholders

import android.view.View
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder

/**
 * Holds no resources of its own, so release has nothing to free.
 */
class CookbookViewHolder protected constructor(itemView: View) : ArlaRecyclerViewHolder(itemView) {
    public override fun release() {
    }

    companion object
}
