/*
 * Binds an item layout whose FrameLayout root holds a FlowLayout, an image, a ShowRatingView, an
 * ItalicTextView and a TagView. inflate creates the tree and calls bind, which looks up five
 * children by id and stops at the first missing one with a NullPointerException naming it. The
 * container field is not looked up: it is the root itself, so rootView and container always refer
 * to the same object in a binding built by bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;
import arla.activities.se.arla.android.widget.TagView;
import arla.activities.se.arla.android.widget.flow.FlowLayout;
import arla.activities.se.arla.android.widget.rating.ShowRatingView;

import arla.activities.R;

public final class FullImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShowRatingView ratingView;

  @NonNull
  public final ItalicTextView titleText;

  @NonNull
  public final TagView tagView;

  public FullImageItemBinding(@NonNull FrameLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView image, @NonNull FrameLayout container, @NonNull ShowRatingView ratingView,
      @NonNull ItalicTextView titleText, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.image = image;
    this.container = container;
    this.ratingView = ratingView;
    this.titleText = titleText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root that bind and the
    // container field rely on.
    View root = inflater.inflate(2131558520, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view, which the code after the block
    // reports.
    missingId: {
      id = 2131362229;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The container is the root cast to FrameLayout, so it can never be missing; a root of
      // another type throws ClassCastException here, before the remaining lookups run.
      FrameLayout container = (FrameLayout) rootView;

      // Lookups resume after the container step; id keeps tracking the view currently being
      // searched for.
      id = 2131362562;
      ShowRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = 2131362581;
      ItalicTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362748;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root is passed twice in effect, once as rootView and once as container.
      return new FullImageItemBinding((FrameLayout) rootView, flowLayout, image, container,
          ratingView, titleText, tagView);
    }
    // The leftover id is turned into its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
