/*
 * Holders extend this to supply release(), which MemoryRecyclerAdapter calls whenever the holder
 * is recycled.
 */
package arla.activities.se.arla.android.widget.memory

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MemoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called from [MemoryRecyclerAdapter.onViewRecycled] for this holder.
     */
    abstract fun release()
}
