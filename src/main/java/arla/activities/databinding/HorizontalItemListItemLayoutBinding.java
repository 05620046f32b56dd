/*
 * Binds a list item layout whose LinearLayout root holds a FrameLayout, a FlowLayout, an image, a
 * RelativeLayout and a TagView. bind resolves the five children in that order and stops with a
 * NullPointerException naming the first one not found. inflate builds the tree detached and hands
 * its root to bind.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.TagView;
import arla.activities.se.arla.android.widget.flow.FlowLayout;

import arla.activities.R;

public final class HorizontalItemListItemLayoutBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final RelativeLayout contentLayout;

  public final FlowLayout flowLayout;

  public final FrameLayout frameLayout;

  public final ImageView image;

  public final TagView tagView;

  /**
   * Assigns the arguments unchanged and without null checks; bind passes only views it found.
   */
  public HorizontalItemListItemLayoutBinding(LinearLayout rootView,
      FrameLayout frameLayout, FlowLayout flowLayout, ImageView image,
      RelativeLayout contentLayout, TagView tagView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.flowLayout = flowLayout;
    this.image = image;
    this.contentLayout = contentLayout;
    this.tagView = tagView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HorizontalItemListItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361871;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // type at this id throws ClassCastException rather than breaking to the error path.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = 2131362287;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362748;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new HorizontalItemListItemLayoutBinding((LinearLayout) rootView, frameLayout,
          flowLayout, image, contentLayout, tagView);
    }
    // Only reached after a break, when id holds the failed lookup's id; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HorizontalItemListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
