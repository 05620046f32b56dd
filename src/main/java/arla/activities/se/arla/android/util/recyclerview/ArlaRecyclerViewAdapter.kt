/*
 * Base adapter that copies its current click listener into each holder when bound; subclasses
 * overriding onBindViewHolder must call super for holders to receive it.
 */
package arla.activities.se.arla.android.util.recyclerview

import arla.activities.se.arla.android.widget.memory.MemoryRecyclerAdapter

abstract class ArlaRecyclerViewAdapter<VH : ArlaRecyclerViewHolder> : MemoryRecyclerAdapter<VH>() {
    var clickListener: RecyclerViewClickListener? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.clickListener = clickListener
    }
}
