/*
 * Binds a layout rooted at a MaxWidthFrameLayout that holds a FrameLayout and an ExoPlayer
 * StyledPlayerView. inflate builds the tree and passes it to bind, which finds the frame and then
 * the player before building the binding. contentView is the root itself.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.MaxWidthFrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class MarkDownVideoViewBinding implements ViewBinding {
  public final MaxWidthFrameLayout rootView;

  public final FrameLayout frame;

  public final StyledPlayerView videoPlayer;

  public final MaxWidthFrameLayout contentView;

  public MarkDownVideoViewBinding(MaxWidthFrameLayout rootView, FrameLayout frame,
      StyledPlayerView videoPlayer, MaxWidthFrameLayout contentView) {
    this.rootView = rootView;
    this.frame = frame;
    this.videoPlayer = videoPlayer;
    this.contentView = contentView;
  }

  @Override
  public MaxWidthFrameLayout getRoot() {
    return rootView;
  }

  public static MarkDownVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params but leaves attaching to addView
    // below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarkDownVideoViewBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362526;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362527;
      StyledPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported even
      // when the root is of another type. For such a root, this cast then throws
      // ClassCastException.
      MaxWidthFrameLayout contentView = (MaxWidthFrameLayout) rootView;

      return new MarkDownVideoViewBinding((MaxWidthFrameLayout) rootView, frame, videoPlayer,
          contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
