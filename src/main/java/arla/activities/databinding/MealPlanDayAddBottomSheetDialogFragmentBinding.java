/*
 * Holds references to fourteen children of a LinearLayout-rooted layout: four RelativeLayouts, a
 * plain View, two TextViews and seven ImageViews. inflate creates the tree and passes it to bind.
 * bind resolves each child by id in ascending id order and builds the binding only when all
 * fourteen exist. The fields are final, so a child later removed or replaced in the tree leaves
 * its field pointing at the old view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealPlanDayAddBottomSheetDialogFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout firstRowLayout;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  public final View rowDivider;

  public final RelativeLayout secondRowLayout;

  public final RelativeLayout thirdRowLayout;

  public final TextView firstTextView;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ImageView sixthIcon;

  public final ImageView seventhIcon;

  public final RelativeLayout fourthRowLayout;

  public final TextView secondTextView;

  /**
   * Argument order must match the order bind passes values. Several parameters share a type
   * (ImageView seven times, RelativeLayout four times), so swapped arguments still compile.
   */
  public MealPlanDayAddBottomSheetDialogFragmentBinding(LinearLayout rootView,
      RelativeLayout firstRowLayout, View rowDivider, RelativeLayout secondRowLayout,
      RelativeLayout thirdRowLayout, TextView firstTextView, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
      RelativeLayout fourthRowLayout, TextView secondTextView) {
    this.rootView = rootView;
    this.firstRowLayout = firstRowLayout;
    this.rowDivider = rowDivider;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.firstTextView = firstTextView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.fourthRowLayout = fourthRowLayout;
    this.secondTextView = secondTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MealPlanDayAddBottomSheetDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. addView below attaches when requested and needs parent to
    // be non-null in that case.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealPlanDayAddBottomSheetDialogFragmentBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the id just tried. This
    // skips the remaining lookups and the return.
    missingId: {
      id = 2131361867;
      RelativeLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = 2131361868;
      // Because the target type is View, this lookup cannot throw ClassCastException, unlike the
      // typed lookups around it.
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = 2131361869;
      RelativeLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = 2131361870;
      RelativeLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = 2131362040;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362460;
      // The seven icon lookups use non-contiguous ids (2131362460, 2131362462, 2131362574 and so
      // on). Each is checked on its own, so gaps between them have no effect.
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362462;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362574;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131362577;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131362578;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = 2131362579;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = 2131362592;
      ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = 2131362593;
      RelativeLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = 2131362776;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Every value passed here is non-null, because each lookup above either succeeded or broke
      // out.
      return new MealPlanDayAddBottomSheetDialogFragmentBinding((LinearLayout) rootView,
          firstRowLayout, rowDivider, secondRowLayout, thirdRowLayout, firstTextView,
          firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon,
          fourthRowLayout, secondTextView);
    }
    // For example, if every child but secondTextView is found, id is 2131362776. The message then
    // carries that id's resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
