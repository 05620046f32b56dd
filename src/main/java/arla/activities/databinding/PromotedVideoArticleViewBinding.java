/*
 * Gives typed access to the container, image, loading progress and time tag of one inflated layout
 * with a FrameLayout root. inflate creates the views detached, attaches them to the parent only
 * when asked and then calls bind. bind finds the four children by id in order, jumps to the error
 * at the first missing one, and otherwise builds the binding.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;
import arla.activities.se.arla.android.widget.TagView;

import arla.activities.R;

public final class PromotedVideoArticleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingProgress progress;

  /**
   * Although named time, this field is a TagView, not a plain text view.
   */
  @NonNull
  public final TagView time;

  public PromotedVideoArticleViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView image,
      @NonNull LoadingProgress progress, @NonNull TagView time) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.progress = progress;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedVideoArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the add below to succeed.
    View root = inflater.inflate(2131558654, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedVideoArticleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362007;
      // findChildViewById searches only below the root, so an id placed on the root itself would
      // count as missing.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TagView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; a root that is not a FrameLayout still
      // fails at this cast.
      return new PromotedVideoArticleViewBinding((FrameLayout) rootView, container, image, progress, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
