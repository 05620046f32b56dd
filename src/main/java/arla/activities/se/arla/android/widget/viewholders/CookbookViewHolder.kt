package arla.activities.se.arla.android.widget.viewholders

import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder

/**
 * Created with a null item view, so release has nothing to free.
 */
class CookbookViewHolder protected constructor() : ArlaRecyclerViewHolder(null) {
    public override fun release() {
    }

    companion object
}
