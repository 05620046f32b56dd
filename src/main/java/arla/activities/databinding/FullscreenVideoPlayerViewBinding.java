/*
 * Binds a layout whose only view is a StyledPlayerView, so the root and the player field refer to
 * the same object and bind does no child lookups.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FullscreenVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  public final StyledPlayerView rootView;

  @NonNull
  public final StyledPlayerView playerView;

  public FullscreenVideoPlayerViewBinding(@NonNull StyledPlayerView rootView,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the returned view is the player view itself.
    View root = inflater.inflate(2131558523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenVideoPlayerViewBinding bind(@NonNull View rootView) {
    // This null check is the only explicit failure; a root of another type fails in the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The player view is the root itself, cast rather than searched for.
    StyledPlayerView playerView = (StyledPlayerView) rootView;

    return new FullscreenVideoPlayerViewBinding((StyledPlayerView) rootView, playerView);
  }
}
