/*
 * Holds one VerticalItemView as a list row, created in code with match-parent width and
 * wrap-content height. bind passes in the recipe, which may be null, and sets a fresh click
 * listener on every bind. release resets the view before it is reused for another row.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.ViewGroup
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.widget.VerticalItemView
import dk.lorredor.recipecore.realmModels.Recipe

/** A recipe row of a vertical list, shown by a [VerticalItemView]. */
class VerticalItemViewHolder(val verticalItemView: VerticalItemView) : ArlaRecyclerViewHolder(verticalItemView) {
    override fun release() {
        verticalItemView.reset()
    }

    fun bind(recipe: Recipe?) {
        verticalItemView.setRecipe(recipe)
        // adapterPosition is read when the tap happens, not at bind time, so the reported position
        // follows later moves. Nothing is reported while clickListener is null.
        verticalItemView.setOnClickListener { clickListener?.onItemClick(adapterPosition, ClickType.PRIMARY) }
    }

    companion object {
        fun create(parent: ViewGroup): VerticalItemViewHolder {
            val view = VerticalItemView(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return VerticalItemViewHolder(view)
        }
    }
}
