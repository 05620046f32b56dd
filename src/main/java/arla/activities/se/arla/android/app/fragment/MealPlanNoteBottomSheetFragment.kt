/*
 * Shows a bottom sheet for writing a note on a meal-plan day, either a new note or an edit of an
 * existing one. The mode comes from a NoteAction that the companion factories put in the fragment
 * arguments. onCreateView fills the sheet from the day and from any existing note, then wires the
 * action button to onSave. When editing, a text watcher records whether the user changed anything.
 * An unchanged edit opens a delete confirmation; any other case saves the trimmed text through
 * MealPlans and closes the sheet.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.databinding.MealPlanNoteBottomSheetFragmentBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.dialogs.GenericOKVerticalDialog
import arla.activities.se.arla.android.util.extensions.getDayName
import arla.activities.se.arla.android.util.extensions.hasRecipes
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.extensions.showKeyboard
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.simple.SimpleTextWatcher
import arla.activities.se.arla.android.widget.HideKeyboardOnTouchScrollListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.microsoft.clarity.Clarity

import kotlinx.parcelize.Parcelize

class MealPlanNoteBottomSheetFragment : BaseBottomSheetDialogFragment() {
  /**
   * Read lazily from the arguments, first in onCreateView. A fragment built without the companion
   * factories throws IllegalArgumentException there.
   */
  private val noteAction: NoteAction by lazy {
    Args.getParcelableArgument(this, "NOTE_ACTION_EXTRA", NoteAction::class.java)
      ?: throw IllegalArgumentException("Missing action parameter")
  }

  /**
   * Null until onCreateView runs, so every access goes through safe calls.
   */
  private var binding: MealPlanNoteBottomSheetFragmentBinding? = null
  /**
   * Set only by the watcher added in edit mode, and never reset. Once the user types, the sheet
   * stays in save mode even if the original text is restored.
   */
  private var textEdited = false
  private val draggable: Boolean = true
  private val peekHeightPx: Int = App.getAppInstance().resources.getDimensionPixelSize(2131166127)

  private
  fun isEditing(): Boolean {
    return noteAction is EditNote
  }

  private
  fun isEditWithoutChanges(): Boolean {
    return isEditing() && !textEdited
  }

  // An unchanged existing note offers deletion; otherwise the button saves.
  private
  fun refreshActionLabel() {
    if (isEditWithoutChanges()) {
      binding?.actionTv?.setText(2131952060)
    } else {
      binding?.actionTv?.setText(2131952066)
    }
  }

  override fun isFullHeight(): Boolean {
    return draggable
  }

  override fun getTopPadding(): Int {
    return peekHeightPx
  }

  override fun notifyCancelled() {
    MealPlans.setShowingNoteBottomSheet(false)
    super.notifyCancelled()
  }

  override fun notifyDismissed() {
    MealPlans.setShowingNoteBottomSheet(true)
    super.notifyDismissed()
    tracker.trackScreenView(ScreenView.MealPlanNoteSheet)
  }

  /**
   * Expanding a new note focuses the input and opens the keyboard. Expanding an existing note does
   * not. Dragging hides the keyboard and moves focus to the parent layout.
   */
  public override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_EXPANDED -> if (!isEditing()) {
        binding?.messageInput?.requestFocus()
        binding?.messageInput?.showKeyboard()
      }
      BottomSheetBehavior.STATE_DRAGGING -> {
        bottomSheet.hideKeyboard()
        binding?.parentLayout?.requestFocus()
        binding?.messageInput?.clearFocus()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = MealPlanNoteBottomSheetFragmentBinding.inflate(inflater, container, false)
    Clarity.maskView(binding?.messageInput)
    // If the day cannot be found, the button visibility and both labels keep their layout
    // defaults.
    val day = MealPlans.getDay(noteAction.dayUuid)
    if (day != null) {
      // On a day with recipes, the button shows only while the feature is enabled. On a day
      // without recipes it always shows.
      if (day.hasRecipes()) {
        if (MealPlans.isFeatureEnabled()) {
          binding?.actionTv?.visibility = View.VISIBLE
        } else {
          binding?.actionTv?.visibility = View.GONE
        }
      } else {
        binding?.actionTv?.visibility = View.VISIBLE
      }
      val date = day.midDayDate
      binding?.messageRemaining?.text = date?.getDayName()
      binding?.titleTv?.text = date?.let { Dates.formatDayMonth(it) }
    }
    when (val action = noteAction) {
      is CreateNote -> { }
      is EditNote -> {
        // The text is set here, before the watcher is attached further down, so loading the
        // existing note does not count as an edit.
        val item = MealPlans.getItem(action.noteUuid)
        if (item != null) {
          binding?.messageInput?.setText(item.text)
        }
      }
    }
    binding?.noteMealplanSticker?.setOnClickListener { close() }
    binding?.actionTv?.setOnClickListener { onSave() }
    HideKeyboardOnTouchScrollListener(
      binding?.scrollContainer,
      object : HideKeyboardOnTouchScrollListener.Callback {
        override fun onScrolled() {
          binding?.parentLayout?.requestFocus()
          binding?.messageInput?.clearFocus()
        }
      }
    )
    binding?.messageInputBorder?.setOnClickListener { view: View? ->
      binding?.messageInput?.requestFocus()
      binding?.messageInput?.showKeyboard()
      // Puts the cursor at the end of the text, or at 0 when there is no text.
      binding?.messageInput?.setSelection(binding?.messageInput?.text?.length ?: 0)
    }
    // Only edits need change tracking, because a new note always shows the save label.
    if (isEditing()) {
      binding?.messageInput?.addTextChangedListener(object : SimpleTextWatcher() {
        public override fun afterTextChanged(s: Editable?) {
          textEdited = true
          refreshActionLabel()
        }
      })
    }
    // Sets the first label before any typing: the delete wording for an edit, the save wording for
    // a new note.
    refreshActionLabel()
    return binding?.root
  }

  private
  fun onSave() {
    // Only an EditNote can reach this branch, since isEditWithoutChanges requires one. The note is
    // deleted, and the sheet closed, only when the first dialog button is pressed.
    if (isEditWithoutChanges()) {
      Dialogs.showDialogSafely(
        activity,
        GenericOKVerticalDialog.newInstance(
          2131952064, 2131952062,
          2131952063, 2131952061
        ).setCallback(object : GenericOKDialog.Callback() {
          override fun onFirstButtonClick() {
            when (val action = noteAction) {
              is CreateNote -> { }
              is EditNote -> MealPlans.deleteItem(action.noteUuid)
            }
            close()
          }
        })
      )
    } else {
      // Surrounding whitespace is trimmed, so a note of only spaces is passed on as an empty
      // string.
      val text = binding?.messageInput?.text.toString().trim()
      when (val action = noteAction) {
        is EditNote -> MealPlans.updateItemNote(action.noteUuid, text)
        is CreateNote -> MealPlans.addDayNote(action.dayUuid, text)
      }
      close()
    }
  }

  companion object {
    /**
     * Both factories store the action under the same key that noteAction reads.
     */
    fun editNote(dayUuid: String, itemUuid: String): MealPlanNoteBottomSheetFragment {
      return MealPlanNoteBottomSheetFragment().apply {
        Args.setParcelableArgument(this, "NOTE_ACTION_EXTRA", EditNote(dayUuid, itemUuid))
      }
    }

    fun createNote(dayUuid: String): MealPlanNoteBottomSheetFragment {
      return MealPlanNoteBottomSheetFragment().apply {
        Args.setParcelableArgument(this, "NOTE_ACTION_EXTRA", CreateNote(dayUuid))
      }
    }
  }

  /**
   * Sealed, so each when over the action must handle both CreateNote and EditNote.
   */
  sealed class NoteAction : Parcelable {
    abstract val dayUuid: String
  }

  @Parcelize
  data class CreateNote(
    override val dayUuid: String
  ) : NoteAction()

  @Parcelize
  data class EditNote(
    override val dayUuid: String, val noteUuid: String
  ) : NoteAction()
}
