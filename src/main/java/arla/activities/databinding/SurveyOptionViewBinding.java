/*
 * Binds survey_option_view, a LinearLayout row holding a label and a left and a right FrameLayout
 * container. bind fetches the three children by id in the order label, left_container,
 * right_container. It either wraps them with the root or throws naming the first one absent;
 * inflate creates the row and hands it to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class SurveyOptionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  public SurveyOptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.label = label;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout parameters; with attachToParent
    // true, addView runs on parent, which must not be null.
    View root = inflater.inflate(R.layout.survey_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_container;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SurveyOptionViewBinding((LinearLayout) rootView, label, leftContainer, rightContainer);
    }
    // id still holds the failed lookup, giving a message in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
