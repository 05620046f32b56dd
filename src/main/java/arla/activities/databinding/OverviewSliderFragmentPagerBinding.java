/*
 * Gives typed access to the caption, image, italic text, tag and label views of one inflated
 * layout with a RelativeLayout root. inflate builds the tree detached, adds it to the parent only
 * when asked, then passes it to bind. bind finds each child by id in a fixed order and stops at
 * the first one missing. The root is stored twice, as rootView and as container.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ItalicTextView;
import arla.activities.se.arla.android.widget.TagView;

public final class OverviewSliderFragmentPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ItalicTextView italicText;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TagView tagView;

  /**
   * Parameters run in a different order from the fields, with image before container and label
   * last.
   */
  public OverviewSliderFragmentPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caption, @NonNull ImageView image, @NonNull RelativeLayout container,
      @NonNull ItalicTextView italicText, @NonNull TagView tagView, @NonNull TextView label) {
    this.rootView = rootView;
    this.caption = caption;
    this.container = container;
    this.italicText = italicText;
    this.label = label;
    this.image = image;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewSliderFragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being added yet;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558651, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewSliderFragmentPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362054;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362286;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131362722;
      ItalicTextView italicText = ViewBindings.findChildViewById(rootView, id);
      if (italicText == null) {
        break missingId;
      }

      id = 2131362748;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131362776;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new OverviewSliderFragmentPagerBinding(container, caption, image, container,
          italicText, tagView, label);
    }
    // id keeps the last value set, so the message names the first view not found, such as the
    // image id when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
