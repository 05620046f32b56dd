/*
 * Wraps a recipe view for the meal plan overview list, built in code in create. bind passes the
 * item to the view and, when a listener is given, connects row taps and the drag handle through
 * DragHelper. release clears the view's image when the holder is recycled.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.View
import android.view.ViewGroup
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.util.mealplan.MPListener
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.DragHelper
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewRecipeView

class MPRecipeViewHolder(
    private val recipeView: MealPlanOverviewRecipeView
) : ArlaRecyclerViewHolder(recipeView) {

    override fun release() {
        recipeView.clearImage()
    }

    fun bind(
        item: MealPlanWrapperDayItem,
        mpListener: MPListener?
    ) {
        recipeView.bindItem(item)

        if (mpListener != null) {
            itemView.setOnClickListener {
                onItemClick(mpListener, item, it)
            }
            DragHelper.attachDragHandle(this, recipeView.dragHandle, mpListener)
        }
    }


    companion object {
        /**
         * A tap on the row is reported through onItemDeleted with the bound item; the tapped view
         * is not used.
         */
        private fun onItemClick(
            mpListener: MPListener, item: MealPlanWrapperDayItem, viewn: View
        ) {
            mpListener.onItemDeleted(item)
        }

        fun create(parent: ViewGroup): MPRecipeViewHolder {
            val ctx = parent.context
            val recipeView = MealPlanOverviewRecipeView(ctx)
            return MPRecipeViewHolder(recipeView)
        }
    }
}
