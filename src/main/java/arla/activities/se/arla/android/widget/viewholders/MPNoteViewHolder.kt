/*
 * Wraps a note view for the meal plan overview list; create builds the view in code rather than
 * inflating a layout. bind hands the item to the view. Only when a listener is given does it wire
 * a row tap to onItemClicked and the view's drag handle to the listener through DragHelper.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.View
import android.view.ViewGroup
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.util.mealplan.MPListener
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.DragHelper
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewNoteView

class MPNoteViewHolder(
    private val noteView: MealPlanOverviewNoteView
) : ArlaRecyclerViewHolder(noteView) {

    override fun release() {
    }

    fun bind(item: MealPlanWrapperDayItem, mpListener: MPListener?) {
        noteView.bindItem(item)

        // With a null listener no click or drag handler is set here, so any set by an earlier bind
        // stay on the view.
        if (mpListener != null) {
            itemView.setOnClickListener {
                onItemClick(mpListener, item, it)
            }
            DragHelper.attachDragHandle(
                this,
                noteView.dragHandle,
                mpListener
            )
        }
    }


    companion object {
        private fun onItemClick(
            mpListener: MPListener, item: MealPlanWrapperDayItem, viewn: View
        ) {
            mpListener.onItemClicked(item)
        }

        fun create(parent: ViewGroup): MPNoteViewHolder {
            val ctx = parent.context
            val noteView = MealPlanOverviewNoteView(ctx)
            return MPNoteViewHolder(noteView)
        }
    }
}
