/*
 * Binds a header layout whose ConstraintLayout root holds an image, an ItalicTextView title, a
 * TagView, a subtitle TextView and a badge image. inflate inflates the layout and passes its root
 * to bind, which searches the five children in order and builds the binding only if every one is
 * found. The first missing child ends the search with a NullPointerException carrying its resource
 * name, so later children are not checked. The fields are final and only the constructor assigns
 * them.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;
import arla.activities.se.arla.android.widget.TagView;

public final class FullscreenHeaderItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ItalicTextView titleText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  public FullscreenHeaderItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ItalicTextView titleText, @NonNull TagView tagView,
      @NonNull TextView subtitleText, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.tagView = tagView;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout is returned instead of the parent.
    View root = inflater.inflate(2131558521, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenHeaderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Every null check below breaks to the end of this block; id then holds the view that could
    // not be found.
    missingId: {
      id = 2131362237;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362238;
      ItalicTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362239;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131362240;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The badge is the last child checked, so it is reported only when all the earlier children
      // are present.
      id = 2131362773;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails with ClassCastException
      // rather than the missing-view error.
      return new FullscreenHeaderItemViewBinding((ConstraintLayout) rootView, image, titleText,
          tagView, subtitleText, badgeImage);
    }
    // Resolves the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
