/*
 * Gives typed access to the views of the meal plan note bottom sheet layout. inflate builds the
 * tree from R.layout.meal_plan_note_bottom_sheet_fragment and passes it to bind. bind looks up
 * eight child views by id and wraps them, with the LinearLayout root, in one holder. A caller
 * whose layout is already inflated can call bind on its root directly, and gets the same holder or
 * the same exception.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;
import arla.activities.se.arla.android.widget.image.SquareImageView;

/**
 * Every field is final and set once in the constructor, so a holder never changes which views it
 * points to; re-inflating the layout needs a new holder.
 */
public final class MealPlanNoteBottomSheetFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView actionTv;

  public final AppCompatEditText messageInput;

  public final FrameLayout messageInputBorder;

  public final TextView messageRemaining;

  public final SquareImageView noteMealplanSticker;

  public final LinearLayout parentLayout;

  public final NestedScrollView scrollContainer;

  public final TextView titleTv;

  /**
   * Stores the given references without checking them; only bind verifies that every view exists,
   * so building a holder directly can leave null fields.
   */
  public MealPlanNoteBottomSheetFragmentBinding(LinearLayout rootView,
      TextView actionTv, AppCompatEditText messageInput,
      FrameLayout messageInputBorder, TextView messageRemaining,
      SquareImageView noteMealplanSticker, LinearLayout parentLayout,
      NestedScrollView scrollContainer, TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.messageInput = messageInput;
    this.messageInputBorder = messageInputBorder;
    this.messageRemaining = messageRemaining;
    this.noteMealplanSticker = noteMealplanSticker;
    this.parentLayout = parentLayout;
    this.scrollContainer = scrollContainer;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MealPlanNoteBottomSheetFragmentBinding bind(View rootView) {
    // Lookups run in field order and stop at the first miss. If actionTv and message_input are
    // found but message_input_border is not, id still holds R.id.message_input_border at the
    // break, and the later five ids are never tried.
    int id;
    // Leaving the block means the view with this id is missing.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_input_border;
      FrameLayout messageInputBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageInputBorder == null) {
        break missingId;
      }

      id = R.id.message_remaining;
      TextView messageRemaining = ViewBindings.findChildViewById(rootView, id);
      if (messageRemaining == null) {
        break missingId;
      }

      id = R.id.note_mealplan_sticker;
      SquareImageView noteMealplanSticker = ViewBindings.findChildViewById(rootView, id);
      if (noteMealplanSticker == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException instead of the NullPointerException below.
      return new MealPlanNoteBottomSheetFragmentBinding((LinearLayout) rootView, actionTv,
          messageInput, messageInputBorder, messageRemaining, noteMealplanSticker, parentLayout,
          scrollContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MealPlanNoteBottomSheetFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the inflater build layout
    // params from the parent without adding the view. addView then attaches it only when asked,
    // and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.meal_plan_note_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
