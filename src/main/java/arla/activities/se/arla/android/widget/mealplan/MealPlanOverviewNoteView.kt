package arla.activities.se.arla.android.widget.mealplan

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import arla.activities.R
import arla.activities.databinding.MealPlanOverviewNoteViewBinding
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.util.log.Log

class MealPlanOverviewNoteView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: MealPlanOverviewNoteViewBinding


    init {
        this.binding = MealPlanOverviewNoteViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
        setBackgroundResource(R.drawable.rounded_menu_card_drawable)
    }

    fun bindItem(item: MealPlanWrapperDayItem) {
        binding.tvMealplanOverviewNote.text = item.mealPlanDayItem.note

        // Clipping to the outline keeps the content inside the rounded background drawable's
        // shape.
        setClipToOutline(true)
        // Past items get the awaiting elevation and lose the drag handle. The override check below
        // runs last, so it resets the elevation to low but leaves the handle hidden.
        if (item.isInThePastByWeekValue) {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_awaiting_elevation).toFloat())
            binding.dragHandle.visibility = GONE
        } else {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
            binding.dragHandle.visibility = VISIBLE
        }
        if (item.isElevationActiveOverride) {
            setElevation(getResources().getDimensionPixelSize(R.dimen.flat_widget_low_elevation).toFloat())
        }
    }

    val dragHandle: View
        get() = binding.dragHandle

    @SuppressLint("SuspiciousIndentation")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Layout params are only present once a parent has added this view. This forces a fixed
        // card height, full width and the card margins.
        if (getLayoutParams() != null) {
            val params = getLayoutParams()
                params.height =
                    getResources().getDimensionPixelSize(R.dimen.flat_widget_note_card_height)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT

                // Margins are only applied when the parent's params type supports them. Width and
                // height are still set either way.
                if (params is MarginLayoutParams) {
                    val margin = getResources().getDimensionPixelSize(R.dimen.flat_widget_card_side_margin)
                    val secondaryMargin = getResources().getDimensionPixelSize(R.dimen.flat_widget_card_main_margin)
                    params.setMargins(margin, secondaryMargin, margin, secondaryMargin)
                }
                setLayoutParams(params) // Apply updated params
        } else {
            Log.error(
                "MealPlanOverviewNoteView",
                "Can't set match parent width for outer view, this is gonna end badly"
            )
        }
    }

    companion object
}
