/*
 * Gives typed access to the body, image, header and title text views of one inflated layout whose
 * root is a FrameLayout. inflate creates the tree without attaching it, adds it to the parent only
 * on request, and returns bind's result. bind checks the four children in order and throws for the
 * first one it cannot find.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class OverviewSurveyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Arguments come as body, image, header, title, which is not the field order.
   */
  public OverviewSurveyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull ImageView image, @NonNull TextView header, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewSurveyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362052;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // Unlike the other lookups here, image and title take their ids from the R class rather than
      // as literal numbers.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362413;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type ends in
      // ClassCastException even when all children are found.
      return new OverviewSurveyViewBinding((FrameLayout) rootView, body, image, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
