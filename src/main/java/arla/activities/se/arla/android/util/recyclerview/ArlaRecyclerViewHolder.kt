/*
 * Base holder carrying a click listener, which ArlaRecyclerViewAdapter assigns on every bind; null
 * until bound.
 */
package arla.activities.se.arla.android.util.recyclerview

import android.view.View
import arla.activities.se.arla.android.widget.memory.MemoryViewHolder

abstract class ArlaRecyclerViewHolder(itemView: View) : MemoryViewHolder(itemView) {
    var clickListener: RecyclerViewClickListener? = null
}
