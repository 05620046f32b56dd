/*
 * Binds a FrameLayout-rooted layout holding an ImageView and a TagView. inflate creates the tree
 * and hands it to bind. bind looks up the icon first and then the label, and returns a binding
 * only when both exist.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.TagView;

public final class MarkerViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView mapMarkerIcon;

  public final TagView mapMarkerLabel;

  public MarkerViewBinding(FrameLayout rootView, ImageView mapMarkerIcon,
      TagView mapMarkerLabel) {
    this.rootView = rootView;
    this.mapMarkerIcon = mapMarkerIcon;
    this.mapMarkerLabel = mapMarkerLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MarkerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, parent is used only for layout params. If attachToParent is true,
    // addView then adds the view and needs a non-null parent.
    View root = inflater.inflate(2131558553, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarkerViewBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362193;
      ImageView mapMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerIcon == null) {
        break missingId;
      }

      id = 2131362454;
      TagView mapMarkerLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLabel == null) {
        break missingId;
      }

      return new MarkerViewBinding((FrameLayout) rootView, mapMarkerIcon, mapMarkerLabel);
    }
    // Reached only through break, with id holding the lookup that failed. For example, if the icon
    // is present but the label is not, id is 2131362454.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
