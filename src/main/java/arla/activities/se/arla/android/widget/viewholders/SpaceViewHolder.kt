/*
 * Sizes an empty spacer row from a SpacingItem, where a width or height of 0 means wrap content.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import arla.activities.databinding.SpaceDividerBinding
import arla.activities.se.arla.android.util.SpacingItem
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder

class SpaceViewHolder(private val binding: SpaceDividerBinding) :
    ArlaRecyclerViewHolder(binding.root) {

    override fun release() {
    }

    fun applySize(width: Int, height: Int) {
        // These params come from inflating with the parent in create. They are changed in place,
        // and no new params object is set.
        val layoutParams = itemView.layoutParams
        // For example, a SpacingItem with width 0 and height 24 gives WRAP_CONTENT by 24 px.
        layoutParams.width = if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
        layoutParams.height = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
    }

    fun bind(spacing: SpacingItem) {
        applySize(spacing.width, spacing.height)
    }

    companion object {
        fun create(parent: ViewGroup): SpaceViewHolder {
            val binding = SpaceDividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SpaceViewHolder(binding)
        }
    }
}
