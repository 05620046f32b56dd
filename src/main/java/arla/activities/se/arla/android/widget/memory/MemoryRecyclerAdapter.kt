package arla.activities.se.arla.android.widget.memory

import androidx.recyclerview.widget.RecyclerView

abstract class MemoryRecyclerAdapter<VH : MemoryViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Every holder passed to onViewRecycled is released, after the base implementation runs.
     */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.release()
    }
}
