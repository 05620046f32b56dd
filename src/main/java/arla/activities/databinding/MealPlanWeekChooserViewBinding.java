package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the week chooser under a FrameLayout root. It holds a border, the current-week text,
 * two dividers, seven day labels, two day dividers and six week rows. Each row is a label with two
 * accessory views.
 */
public final class MealPlanWeekChooserViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * border, divider and dividerFooter1 are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView currentWeekView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFooter1;

  @NonNull
  public final TextView dayLabel1;

  @NonNull
  public final TextView dayLabel2;

  @NonNull
  public final TextView dayLabel3;

  @NonNull
  public final TextView dayLabel4;

  @NonNull
  public final TextView dayLabel5;

  @NonNull
  public final TextView dayLabel6;

  @NonNull
  public final TextView dayLabel7;

  @NonNull
  public final View dayDivider1;

  @NonNull
  public final View dayDivider2;

  /**
   * weekLabel1 opens the first of six rows. Each label is paired with the weekAccessoryFirst and
   * weekAccessorySecond fields that share its number.
   */
  @NonNull
  public final TextView weekLabel1;

  @NonNull
  public final View weekAccessoryFirst1;

  @NonNull
  public final View weekAccessorySecond1;

  @NonNull
  public final TextView weekLabel2;

  @NonNull
  public final View weekAccessoryFirst2;

  @NonNull
  public final View weekAccessorySecond2;

  @NonNull
  public final TextView weekLabel3;

  @NonNull
  public final View weekAccessoryFirst3;

  @NonNull
  public final View weekAccessorySecond3;

  @NonNull
  public final TextView weekLabel4;

  @NonNull
  public final View weekAccessoryFirst4;

  @NonNull
  public final View weekAccessorySecond4;

  @NonNull
  public final TextView weekLabel5;

  @NonNull
  public final View weekAccessoryFirst5;

  @NonNull
  public final View weekAccessorySecond5;

  @NonNull
  public final TextView weekLabel6;

  @NonNull
  public final View weekAccessoryFirst6;

  @NonNull
  public final View weekAccessorySecond6;

  /**
   * Arguments must follow the field order exactly. Many share the type View or TextView, so a
   * swapped pair still compiles and silently binds the wrong view.
   */
  public MealPlanWeekChooserViewBinding(@NonNull FrameLayout rootView, @NonNull View border,
      @NonNull TextView currentWeekView, @NonNull View divider, @NonNull View dividerFooter1,
      @NonNull TextView dayLabel1, @NonNull TextView dayLabel2, @NonNull TextView dayLabel3,
      @NonNull TextView dayLabel4, @NonNull TextView dayLabel5, @NonNull TextView dayLabel6,
      @NonNull TextView dayLabel7, @NonNull View dayDivider1, @NonNull View dayDivider2,
      @NonNull TextView weekLabel1, @NonNull View weekAccessoryFirst1,
      @NonNull View weekAccessorySecond1, @NonNull TextView weekLabel2,
      @NonNull View weekAccessoryFirst2, @NonNull View weekAccessorySecond2,
      @NonNull TextView weekLabel3, @NonNull View weekAccessoryFirst3,
      @NonNull View weekAccessorySecond3, @NonNull TextView weekLabel4,
      @NonNull View weekAccessoryFirst4, @NonNull View weekAccessorySecond4,
      @NonNull TextView weekLabel5, @NonNull View weekAccessoryFirst5,
      @NonNull View weekAccessorySecond5, @NonNull TextView weekLabel6,
      @NonNull View weekAccessoryFirst6, @NonNull View weekAccessorySecond6) {
    this.rootView = rootView;
    this.border = border;
    this.currentWeekView = currentWeekView;
    this.divider = divider;
    this.dividerFooter1 = dividerFooter1;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.dayLabel3 = dayLabel3;
    this.dayLabel4 = dayLabel4;
    this.dayLabel5 = dayLabel5;
    this.dayLabel6 = dayLabel6;
    this.dayLabel7 = dayLabel7;
    this.dayDivider1 = dayDivider1;
    this.dayDivider2 = dayDivider2;
    this.weekLabel1 = weekLabel1;
    this.weekAccessoryFirst1 = weekAccessoryFirst1;
    this.weekAccessorySecond1 = weekAccessorySecond1;
    this.weekLabel2 = weekLabel2;
    this.weekAccessoryFirst2 = weekAccessoryFirst2;
    this.weekAccessorySecond2 = weekAccessorySecond2;
    this.weekLabel3 = weekLabel3;
    this.weekAccessoryFirst3 = weekAccessoryFirst3;
    this.weekAccessorySecond3 = weekAccessorySecond3;
    this.weekLabel4 = weekLabel4;
    this.weekAccessoryFirst4 = weekAccessoryFirst4;
    this.weekAccessorySecond4 = weekAccessorySecond4;
    this.weekLabel5 = weekLabel5;
    this.weekAccessoryFirst5 = weekAccessoryFirst5;
    this.weekAccessorySecond5 = weekAccessorySecond5;
    this.weekLabel6 = weekLabel6;
    this.weekAccessoryFirst6 = weekAccessoryFirst6;
    this.weekAccessorySecond6 = weekAccessorySecond6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanWeekChooserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the chooser's own root. addView follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(2131558593, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 31 child views, and all are required: 4 header views, 7 day labels, 2 day dividers
   * and 6 rows of 3. The first missing one ends the lookup with an exception naming its id.
   */
  @NonNull
  public static MealPlanWeekChooserViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = 2131361974;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = 2131362024;
      TextView currentWeekView = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekView == null) {
        break missingId;
      }

      id = 2131362026;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362034;
      View dividerFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter1 == null) {
        break missingId;
      }

      // dayLabel1 to dayLabel7 are seven separate required views. A layout with fewer day labels
      // fails bind instead of leaving fields null.
      id = 2131362182;
      TextView dayLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = 2131362184;
      TextView dayLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = 2131362185;
      TextView dayLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = 2131362186;
      TextView dayLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = 2131362187;
      TextView dayLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = 2131362188;
      TextView dayLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel6 == null) {
        break missingId;
      }

      id = 2131362189;
      TextView dayLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel7 == null) {
        break missingId;
      }

      // Only two day dividers are bound, not one per day label.
      id = 2131362198;
      View dayDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider1 == null) {
        break missingId;
      }

      id = 2131362199;
      View dayDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider2 == null) {
        break missingId;
      }

      // Each week row is looked up as label, first accessory, then second accessory, for weeks 1
      // to 6 in turn. The error names the first missing view in this sequence.
      id = 2131362393;
      TextView weekLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel1 == null) {
        break missingId;
      }

      id = 2131362394;
      View weekAccessoryFirst1 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst1 == null) {
        break missingId;
      }

      id = 2131362395;
      View weekAccessorySecond1 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond1 == null) {
        break missingId;
      }

      id = 2131362396;
      TextView weekLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel2 == null) {
        break missingId;
      }

      id = 2131362397;
      View weekAccessoryFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst2 == null) {
        break missingId;
      }

      id = 2131362398;
      View weekAccessorySecond2 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond2 == null) {
        break missingId;
      }

      id = 2131362399;
      TextView weekLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel3 == null) {
        break missingId;
      }

      id = 2131362400;
      View weekAccessoryFirst3 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst3 == null) {
        break missingId;
      }

      id = 2131362401;
      View weekAccessorySecond3 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond3 == null) {
        break missingId;
      }

      id = 2131362529;
      TextView weekLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel4 == null) {
        break missingId;
      }

      id = 2131362530;
      View weekAccessoryFirst4 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst4 == null) {
        break missingId;
      }

      id = 2131362531;
      View weekAccessorySecond4 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond4 == null) {
        break missingId;
      }

      id = 2131362532;
      TextView weekLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel5 == null) {
        break missingId;
      }

      id = 2131362533;
      View weekAccessoryFirst5 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst5 == null) {
        break missingId;
      }

      id = 2131362534;
      View weekAccessorySecond5 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond5 == null) {
        break missingId;
      }

      id = 2131362535;
      TextView weekLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel6 == null) {
        break missingId;
      }

      id = 2131362536;
      View weekAccessoryFirst6 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessoryFirst6 == null) {
        break missingId;
      }

      id = 2131362537;
      View weekAccessorySecond6 = ViewBindings.findChildViewById(rootView, id);
      if (weekAccessorySecond6 == null) {
        break missingId;
      }

      // Every field is non-null once this returns. A root that is not a FrameLayout fails the cast
      // here instead.
      return new MealPlanWeekChooserViewBinding((FrameLayout) rootView, border, currentWeekView,
          divider, dividerFooter1, dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5,
          dayLabel6, dayLabel7, dayDivider1, dayDivider2, weekLabel1, weekAccessoryFirst1,
          weekAccessorySecond1, weekLabel2, weekAccessoryFirst2, weekAccessorySecond2, weekLabel3,
          weekAccessoryFirst3, weekAccessorySecond3, weekLabel4, weekAccessoryFirst4,
          weekAccessorySecond4, weekLabel5, weekAccessoryFirst5, weekAccessorySecond5, weekLabel6,
          weekAccessoryFirst6, weekAccessorySecond6);
    }
    // Reached only by a break above, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
