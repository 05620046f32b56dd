/*
 * Binds the week chooser layout: a FrameLayout root with seven positions, minus3 through minus1,
 * current and plus1 through plus3. Each position is a TextView plus a dot View and a space View,
 * and a topDivider View is bound as well. inflate uses the named layout resource and passes the
 * root to bind. bind resolves the 22 children position by position (text, dot, space) and then the
 * divider, throwing at the first missing id. The constructor only stores the 23 references,
 * rootView included.
 */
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

import arla.activities.R;

public final class MealPlanWeekChooserViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The fields come in triples for each position; dot and space are plain View, so any view class
   * with those ids binds without a cast error.
   */
  @NonNull
  public final TextView minus3;

  @NonNull
  public final View minus3Dot;

  @NonNull
  public final View minus3Space;

  @NonNull
  public final TextView minus2;

  @NonNull
  public final View minus2Dot;

  @NonNull
  public final View minus2Space;

  @NonNull
  public final TextView minus1;

  @NonNull
  public final View minus1Dot;

  @NonNull
  public final View minus1Space;

  @NonNull
  public final TextView current;

  @NonNull
  public final View currentDot;

  @NonNull
  public final View currentSpace;

  @NonNull
  public final TextView plus1;

  @NonNull
  public final View plus1Dot;

  @NonNull
  public final View plus1Space;

  @NonNull
  public final TextView plus2;

  @NonNull
  public final View plus2Dot;

  @NonNull
  public final View plus2Space;

  @NonNull
  public final TextView plus3;

  @NonNull
  public final View plus3Dot;

  @NonNull
  public final View plus3Space;

  /**
   * The divider is bound like the other children, so it must sit below the root, not be the root.
   */
  @NonNull
  public final View topDivider;

  /**
   * Arguments match the field order exactly; apart from the root and the seven TextViews every
   * parameter is View, so swapping two View arguments would compile but bind the wrong views.
   */
  public MealPlanWeekChooserViewBinding(@NonNull FrameLayout rootView, @NonNull TextView minus3, @NonNull View minus3Dot, @NonNull View minus3Space, @NonNull TextView minus2, @NonNull View minus2Dot, @NonNull View minus2Space, @NonNull TextView minus1, @NonNull View minus1Dot, @NonNull View minus1Space, @NonNull TextView current, @NonNull View currentDot, @NonNull View currentSpace, @NonNull TextView plus1, @NonNull View plus1Dot, @NonNull View plus1Space, @NonNull TextView plus2, @NonNull View plus2Dot, @NonNull View plus2Space, @NonNull TextView plus3, @NonNull View plus3Dot, @NonNull View plus3Space, @NonNull View topDivider) {
    this.rootView = rootView;
    this.minus3 = minus3;
    this.minus3Dot = minus3Dot;
    this.minus3Space = minus3Space;
    this.minus2 = minus2;
    this.minus2Dot = minus2Dot;
    this.minus2Space = minus2Space;
    this.minus1 = minus1;
    this.minus1Dot = minus1Dot;
    this.minus1Space = minus1Space;
    this.current = current;
    this.currentDot = currentDot;
    this.currentSpace = currentSpace;
    this.plus1 = plus1;
    this.plus1Dot = plus1Dot;
    this.plus1Space = plus1Space;
    this.plus2 = plus2;
    this.plus2Dot = plus2Dot;
    this.plus2Space = plus2Space;
    this.plus3 = plus3;
    this.plus3Dot = plus3Dot;
    this.plus3Space = plus3Space;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanWeekChooserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through R, the same class bind uses for its ids, so the inflated tree
    // and the looked-up ids come from one set of resources.
    View root = inflater.inflate(R.layout.meal_plan_week_chooser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanWeekChooserViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null the labelled block is
    // left with id still set, and the code after it reports that id.
    int id;
    missingId: {
      // Lookups run from minus3 to plus3; with several ids missing only the first one reached is
      // reported, so if minus3 and plus3 are both absent the message names minus3.
      id = R.id.minus3;
      TextView minus3 = ViewBindings.findChildViewById(rootView, id);
      if (minus3 == null) {
        break missingId;
      }

      id = R.id.minus3_dot;
      // Dot and space views are typed as View, so only their presence is checked, not their class.
      View minus3Dot = ViewBindings.findChildViewById(rootView, id);
      if (minus3Dot == null) {
        break missingId;
      }

      id = R.id.minus3_space;
      View minus3Space = ViewBindings.findChildViewById(rootView, id);
      if (minus3Space == null) {
        break missingId;
      }

      id = R.id.minus2;
      TextView minus2 = ViewBindings.findChildViewById(rootView, id);
      if (minus2 == null) {
        break missingId;
      }

      id = R.id.minus2_dot;
      View minus2Dot = ViewBindings.findChildViewById(rootView, id);
      if (minus2Dot == null) {
        break missingId;
      }

      id = R.id.minus2_space;
      View minus2Space = ViewBindings.findChildViewById(rootView, id);
      if (minus2Space == null) {
        break missingId;
      }

      id = R.id.minus1;
      TextView minus1 = ViewBindings.findChildViewById(rootView, id);
      if (minus1 == null) {
        break missingId;
      }

      id = R.id.minus1_dot;
      View minus1Dot = ViewBindings.findChildViewById(rootView, id);
      if (minus1Dot == null) {
        break missingId;
      }

      id = R.id.minus1_space;
      View minus1Space = ViewBindings.findChildViewById(rootView, id);
      if (minus1Space == null) {
        break missingId;
      }

      id = R.id.current;
      // The current position is checked only after all nine views before it are found.
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_dot;
      View currentDot = ViewBindings.findChildViewById(rootView, id);
      if (currentDot == null) {
        break missingId;
      }

      id = R.id.current_space;
      View currentSpace = ViewBindings.findChildViewById(rootView, id);
      if (currentSpace == null) {
        break missingId;
      }

      id = R.id.plus1;
      TextView plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus1_dot;
      View plus1Dot = ViewBindings.findChildViewById(rootView, id);
      if (plus1Dot == null) {
        break missingId;
      }

      id = R.id.plus1_space;
      View plus1Space = ViewBindings.findChildViewById(rootView, id);
      if (plus1Space == null) {
        break missingId;
      }

      id = R.id.plus2;
      TextView plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.plus2_dot;
      View plus2Dot = ViewBindings.findChildViewById(rootView, id);
      if (plus2Dot == null) {
        break missingId;
      }

      id = R.id.plus2_space;
      View plus2Space = ViewBindings.findChildViewById(rootView, id);
      if (plus2Space == null) {
        break missingId;
      }

      id = R.id.plus3;
      TextView plus3 = ViewBindings.findChildViewById(rootView, id);
      if (plus3 == null) {
        break missingId;
      }

      id = R.id.plus3_dot;
      View plus3Dot = ViewBindings.findChildViewById(rootView, id);
      if (plus3Dot == null) {
        break missingId;
      }

      id = R.id.plus3_space;
      View plus3Space = ViewBindings.findChildViewById(rootView, id);
      if (plus3Space == null) {
        break missingId;
      }

      // The divider is checked last, so a missing divider is reported only once all 21 position
      // views have been found.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 22 children are found; a root of another
      // class throws ClassCastException here.
      return new MealPlanWeekChooserViewBinding((FrameLayout) rootView, minus3, minus3Dot, minus3Space, minus2, minus2Dot, minus2Space, minus1, minus1Dot, minus1Space, current, currentDot, currentSpace, plus1, plus1Dot, plus1Space, plus2, plus2Dot, plus2Space, plus3, plus3Dot, plus3Space, topDivider);
    }
    // getResourceName turns the id left in id into its resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
