/*
 * Binds an image viewer layout with a RelativeLayout root holding an ImageView, a LoadingProgress
 * and a PhotoView from the PhotoView library. inflate creates the views and delegates to bind,
 * which finds the three children in order and throws a NullPointerException naming the first one
 * missing. A returned binding holds all four views as final fields.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;

import com.github.chrisbanes.photoview.PhotoView;

public final class FullscreenImageViewerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingProgress progress;

  @NonNull
  public final PhotoView photoView;

  public FullscreenImageViewerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull LoadingProgress progress,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageViewerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root that bind casts.
    View root = inflater.inflate(2131558522, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageViewerViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block, leaving id on the view that was not found.
    missingId: {
      id = 2131361988;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362523;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // All three children were found; only the root's type remains to be checked by the cast.
      return new FullscreenImageViewerViewBinding((RelativeLayout) rootView, image, progress,
          photoView);
    }
    // The missing id becomes a resource name so the message states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
