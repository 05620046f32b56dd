package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.LoadingProgress;

import arla.activities.R;

/**
 * Teaser card: texts, image and a loading indicator in a FrameLayout root.
 */
public final class LeadFamlyTeaserViewBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final TextView bodyText;

  public final CardView cardView;

  public final LinearLayout container;

  public final ImageView image;

  public final LoadingProgress progress;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Arguments must follow bind's lookup order. bodyText, subtitleText and titleText are all
   * TextView, so a swap compiles silently.
   */
  public LeadFamlyTeaserViewBinding(FrameLayout rootView, TextView bodyText,
      CardView cardView, LinearLayout container,
      TextView subtitleText, TextView titleText,
      ImageView image, LoadingProgress progress) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.cardView = cardView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.image = image;
    this.progress = progress;
  }

  /**
   * Looks up body, card, container, subtitle, title, image, progress in that order, and the first
   * missing one is named. The root must be a FrameLayout.
   */
  public static LeadFamlyTeaserViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361944;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131361955;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362007;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362052;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362262;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Resolved through the imported msal R class, unlike the numeric ids around it.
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

      return new LeadFamlyTeaserViewBinding((FrameLayout) rootView, bodyText, cardView, container,
          subtitleText, titleText, image, progress);
    }
    // id is left at the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LeadFamlyTeaserViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching needs a non-null parent. Inflating unattached keeps addView to one call.
    View root = inflater.inflate(2131558540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
