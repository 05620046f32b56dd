/*
 * Wraps a FullScreenHeaderItemView, created in code, as the row view. Taps reach the inherited
 * clickListener only after setClickListener has been called, and release clears the header's
 * image.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.content.Context
import android.view.View

import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.FullScreenHeaderItemView

class FullScreenHeaderViewHolder private constructor(val headerView: FullScreenHeaderItemView) : ArlaRecyclerViewHolder(headerView) {
    public override fun release() {
        headerView.clearImage()
    }

    /**
     * Reads the listener and adapterPosition at tap time, so the current values are used.
     */
    fun setClickListener() {
        itemView.setOnClickListener { v: View? ->
            val listener: RecyclerViewClickListener? = clickListener
            listener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }
    }

    companion object {
        fun create(context: Context): FullScreenHeaderViewHolder {
            return FullScreenHeaderViewHolder(FullScreenHeaderItemView(context))
        }
    }
}
