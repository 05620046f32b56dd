/*
 * Wraps a layout whose root is itself a StyledPlayerView and exposes it under both rootView and
 * fullscreenPlayerView. bind does no child lookup; it only rejects null and casts, so after bind
 * the two fields hold the same object.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PromotedVideoArticleFullscreenPlayerViewBinding implements ViewBinding {
  @NonNull
  public final StyledPlayerView rootView;

  @NonNull
  public final StyledPlayerView fullscreenPlayerView;

  public PromotedVideoArticleFullscreenPlayerViewBinding(@NonNull StyledPlayerView rootView,
      @NonNull StyledPlayerView fullscreenPlayerView) {
    this.rootView = rootView;
    this.fullscreenPlayerView = fullscreenPlayerView;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedVideoArticleFullscreenPlayerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedVideoArticleFullscreenPlayerViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException; no lookup by id takes place, so no
    // missing-view error can occur.
    return new PromotedVideoArticleFullscreenPlayerViewBinding((StyledPlayerView) rootView,
        (StyledPlayerView) rootView);
  }
}
