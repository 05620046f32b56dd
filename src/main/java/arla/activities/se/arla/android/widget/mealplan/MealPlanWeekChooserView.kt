/*
 * A horizontal chooser of seven week slots, three before and three after a middle one, that moves
 * and resizes a top divider under the chosen week and reports that week's date to a listener.
 * setWeekDates fills each slot with a date and its week number, marks weeks that have plans with a
 * dot, and selects the middle slot. Taps land on each slot's space view, which animates the
 * divider and then selects the slot. selectedItem keeps the last choice so that a configuration
 * change can put the divider back.
 */
package arla.activities.se.arla.android.widget.mealplan

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import arla.activities.databinding.MealPlanWeekChooserViewBinding
import arla.activities.se.arla.android.util.extensions.getWeekOfYear
import arla.activities.se.arla.android.util.mealplan.MealPlans
import java.util.Date

class MealPlanWeekChooserView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {

    /**
     * Groups the views of one week slot with the date it stands for; dateInWeek stays null until
     * setWeekDates runs.
     */
    class Item(
        val weekTextView: TextView,
        val dotView: View,
        val spaceView: View,
        var dateInWeek: Date? = null
    )

    var weekClickListener: WeekClickListener? = null

    private val items = ArrayList<Item>()
    private var selectedItem: Item? = null

    private var binding: MealPlanWeekChooserViewBinding? = null

    // Initialisation
    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = MealPlanWeekChooserViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Add the different text views
        with(binding!!) {
            // Order matters: setWeekDates maps weekDates[i] to items[i], and index 3 is taken as
            // the initial selection.
            items.add(Item(minus3, minus3Dot, minus3Space))
            items.add(Item(minus2, minus2Dot, minus2Space))
            items.add(Item(minus1, minus1Dot, minus1Space))
            items.add(Item(current, currentDot, currentSpace))
            items.add(Item(plus1, plus1Dot, plus1Space))
            items.add(Item(plus2, plus2Dot, plus2Space))
            items.add(Item(plus3, plus3Dot, plus3Space))
        }

        items.forEach { item ->
            item.spaceView.setOnClickListener {
                onWeekClicked(item, it)
            }
        }
    }

    private fun onWeekClicked(item: Item, clickedView: View?) {
        scrollToWeek(item.weekTextView, false)
        selectItem(item)
    }

    private fun scrollToWeek(weekTextView: TextView, instantly: Boolean) {
        // Calculate how much the view is scaled and remove this amount from the left
        val scaleDiff = weekTextView.measuredWidth * (weekTextView.scaleX - 1f) / 2

        val x = weekTextView.left - scaleDiff
        binding?.topDivider?.animate()?.translationX(x)?.setDuration(if (instantly) 0 else 250)
            ?.start()

        val currentWidth = binding?.topDivider?.measuredWidth ?: 0
        val finalWidth = (weekTextView.measuredWidth * weekTextView.scaleX).toInt()

        // The width is animated by rewriting layoutParams on each frame; a duration of 0 jumps
        // straight to the final width.
        val valueAnimator = ValueAnimator.ofInt(currentWidth, finalWidth)
        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            val width = valueAnimator.animatedValue as Int
            val params = binding?.topDivider?.layoutParams
            params?.width = width
            binding?.topDivider?.layoutParams = params
        }
        valueAnimator.duration = if (instantly) 0 else 250
        valueAnimator.start()
    }

    private fun selectItem(item: Item) {
        // A slot with no date yet is neither selected nor reported, though the divider has already
        // moved under it.
        val date = item.dateInWeek ?: return

        selectedItem = item
        weekClickListener?.onWeekClick(date)
    }

    fun refreshWeekVisibility() {
        for (item in items) {
            val date = item.dateInWeek

            // Slots without a date never show the dot.
            val hasPlansInWeek: Boolean = if (date != null) {
                MealPlans.hasPlansInWeek(date)
            } else {
                false
            }

            item.dotView.visibility = if (hasPlansInWeek) VISIBLE else GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // Always make sure to scroll correctly if screen is rotated, etc.
        selectedItem?.let { item ->
            binding?.topDivider?.post { scrollToWeek(item.weekTextView, true) }
        }
    }

    // Helpers
    fun setWeekDates(weekDates: List<Date>) {
        // weekDates must hold at least as many dates as there are slots, seven, or indexing
        // throws.
        items.forEachIndexed { index, item ->
            val date = weekDates[index]
            item.dateInWeek = date
            item.weekTextView.text = date.getWeekOfYear().toString()
        }

        refreshWeekVisibility()

        val initialItem = items[3]
        selectItem(initialItem)

        // Posting waits until layout has measured the slots, since scrollToWeek reads their left
        // and measuredWidth.
        binding?.topDivider?.post { scrollToWeek(initialItem.weekTextView, true) }
    }

    interface WeekClickListener {
        fun onWeekClick(dateInWeek: Date)
    }

    companion object
}
