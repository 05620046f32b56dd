package arla.activities.se.arla.android.widget.memory

import androidx.recyclerview.widget.RecyclerView

abstract class MemoryRecyclerAdapter<VH : MemoryViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Every holder passed to G is released, after the base implementation runs.
     */
    override fun G(holder: VH) {
        super.G(holder)
        holder.release()
    }
}
