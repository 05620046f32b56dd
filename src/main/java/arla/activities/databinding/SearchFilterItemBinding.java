/*
 * Binds the layout for one filter entry: a FrameLayout root containing an ImageView, a
 * FixedAspectRatioFrameLayout, a label TextView and an overlay FrameLayout. inflate creates the
 * tree from the layout resource and passes it to bind, which resolves the four children in order.
 * bind either returns a binding with every field set or throws naming the first view it could not
 * find.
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

import arla.activities.se.arla.android.widget.FixedAspectRatioFrameLayout;

public final class SearchFilterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final FixedAspectRatioFrameLayout imageContainer;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final FrameLayout selectedOverlay;

  public SearchFilterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImage,
      @NonNull FixedAspectRatioFrameLayout imageContainer, @NonNull TextView itemLabel,
      @NonNull FrameLayout selectedOverlay) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.imageContainer = imageContainer;
    this.itemLabel = itemLabel;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent provide layout parameters without adding the
    // view; addView below attaches it only on request.
    View root = inflater.inflate(2131558666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: any null lookup breaks out to the error path, and reaching its end returns
    // the finished binding.
    missingId: {
      id = 2131362205;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = 2131362206;
      // The generic lookup casts to FixedAspectRatioFrameLayout, so a view with this ID of another
      // class fails with ClassCastException rather than being reported as missing.
      FixedAspectRatioFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = 2131362207;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = 2131362209;
      FrameLayout selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout root other than FrameLayout throws
      // ClassCastException here.
      return new SearchFilterItemBinding((FrameLayout) rootView, itemImage, imageContainer,
          itemLabel, selectedOverlay);
    }
    // id is the value set just before the failed lookup; for example, if only the overlay is
    // absent, the first three lookups succeed and the message names the overlay's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
