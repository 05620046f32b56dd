/*
 * A bottom sheet that takes a meal-plan day's UUID from its arguments, shows that day's date and
 * offers up to four actions on it. newInstance stores the UUID, and onCreateView looks up the day
 * through MealPlans and fills the text rows. It also wires each row to close the sheet and pass
 * the day's uuid to the callback given through setCallback. If the UUID or the day is missing, the
 * sheet closes at once.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.R
import arla.activities.databinding.MealPlanDayAddBottomSheetDialogFragmentBinding
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.dialogs.GenericOKVerticalDialog
import arla.activities.se.arla.android.util.extensions.getDayName
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.mealplan.MealPlans

@StabilityInferred(parameters = 0)
class MealPlanDayAddBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

  private var binding: MealPlanDayAddBottomSheetDialogFragmentBinding? = null
  /**
   * Held only in this field and not in the arguments, so it must be set on the instance that is
   * shown; while it is null, row taps still close the sheet but report nothing.
   */
  private var callback: MealPlanDayBottomSheetCallback? = null

  fun setCallback(callback: MealPlanDayBottomSheetCallback) {
    this.callback = callback
  }

  /**
   * After the base class handles dismissal, records a screen view for the meal plan day action
   * sheet.
   */
  override fun notifyDismissed() {
    super.notifyDismissed()
    tracker.trackScreenView(ScreenView.MealPlanDayActionSheet)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = MealPlanDayAddBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    // The key must match the one newInstance writes; a missing argument gives null.
    val dayUuid: String? = Args.getStringArgument(this, "DAY_UUID_EXTRA", null)
    if (dayUuid == null) {
      // No day UUID was passed, so close the sheet
      close()
      // The inflated root is still returned, so the method yields a view even on the closing path.
      return binding?.root
    }
    val day = MealPlans.getDay(dayUuid)
    if (day == null) {
      // The day does not exist, best to just close this bottom sheet
      close()
      return binding?.root
    }
    // midDayDate may be null, and then both text views are cleared rather than keeping any layout
    // text.
    val date = day.midDayDate
    // The footer shows the day name, the title the formatted date.
    binding?.secondTextView?.text = if (date != null) date.getDayName() else null
    if (date != null) {
      binding?.firstTextView?.text = Dates.formatDayMonth(date)
    } else {
      binding?.firstTextView?.text = null
    }
    // Each action row closes the sheet first, then forwards the day's uuid, captured when the view
    // was built, if a callback is set.
    binding?.firstRowLayout?.setOnClickListener { v: View ->
      close(false)
      if (callback != null) {
        callback!!.onPlanDay(day.uuid)
      }
    }
    binding?.secondRowLayout?.setOnClickListener { v: View ->
      close(false)
      if (callback != null) {
        callback!!.onCopyDay(day.uuid)
      }
    }
    // The divider is hidden together with the third row so no separator is left without a row
    // below it.
    if (FeatureToggles.isAddRecipeEnabled()) {
      binding?.rowDivider?.visibility = View.VISIBLE
      binding?.thirdRowLayout?.visibility = View.VISIBLE
    } else {
      binding?.rowDivider?.visibility = View.GONE
      binding?.thirdRowLayout?.visibility = View.GONE
    }

    binding?.thirdRowLayout?.setOnClickListener { v: View ->
      close(false)
      if (callback != null) {
        callback!!.onAddDay(day.uuid)
      }
    }

    val recipeList = day.items
    // A null or empty item list hides the clearing row, since the day has nothing to clear.
    if (recipeList != null && !recipeList.isEmpty()) {
      binding?.fourthRowLayout?.visibility = View.VISIBLE
      binding?.fourthRowLayout?.setOnClickListener { view: View? ->
        Dialogs.showDialogSafely(
            activity,
            GenericOKVerticalDialog.newInstance(
                    R.string.clear_recipe_title,
                    R.string.clear_recipe_message,
                    R.string.ok,
                    R.string.cancel)
                .setCallback(
                    object : GenericOKDialog.Callback() {
                      // Only the first button confirms; cancelling leaves the sheet open and
                      // reports nothing.
                      override fun onFirstButtonClick() {
                        close()
                        if (callback != null) {
                          callback!!.onDeleteDay(day.uuid)
                        }
                      }
                    }))
      }
    } else {
      binding?.fourthRowLayout?.visibility = View.GONE
    }
    return binding?.root
  }

  interface MealPlanDayBottomSheetCallback {
    fun onPlanDay(dayUUID: String)
    fun onCopyDay(dayUUID: String)
    fun onDeleteDay(dayUUID: String)
    fun onAddDay(dayUUID: String)
  }

  companion object {
    /**
     * Writes the UUID under the same key that onCreateView reads back.
     */
    fun newInstance(dayUUID: String): MealPlanDayAddBottomSheetDialogFragment {
      val fragment = MealPlanDayAddBottomSheetDialogFragment()
      Args.setStringArgument(fragment, "DAY_UUID_EXTRA", dayUUID)
      return fragment
    }
  }
}
