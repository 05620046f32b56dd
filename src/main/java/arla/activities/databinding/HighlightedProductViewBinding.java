package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;

import arla.activities.R;

/**
 * Binds a product view whose root is a FrameLayout.
 */
public final class HighlightedProductViewBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final RelativeLayout content;

  public final ImageView image;

  public final LoadingProgress progress;

  public final TextView subtitleText;

  public final TextView titleText;

  public HighlightedProductViewBinding(FrameLayout rootView,
      RelativeLayout content, ImageView image, LoadingProgress progress,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.progress = progress;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Checks children in order and fails on the first absent one, naming it. A root that is not a
   * FrameLayout makes the cast throw.
   */
  public static HighlightedProductViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Resolved through the imported msal R class rather than a numeric literal, as is image
      // below.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362339;
      LoadingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362550;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362551;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HighlightedProductViewBinding((FrameLayout) rootView, content, image, progress,
          subtitleText, titleText);
    }
    // Only a break reaches here, so id is the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HighlightedProductViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent can give layout params. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
