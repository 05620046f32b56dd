/*
 * Gives typed access to the survey_content_fragment layout: a FrameLayout root holding a title,
 * subtitle, description, an image and two LinearLayouts, one for content and one for buttons.
 * inflate creates the views and passes the root to bind. bind finds each child by id and throws
 * NullPointerException naming the first one absent, so every field of a built binding refers to a
 * found view.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class SurveyContentFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public SurveyContentFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout content, @NonNull TextView description, @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.description = description;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attachToParent true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.survey_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button_container, content, description, image, subtitle, title; id always holds
    // the one being searched, so a break reports exactly that view.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new SurveyContentFragmentBinding((FrameLayout) rootView, buttonContainer, content, description, image, subtitle, title);
    }
    // getResourceName gives the package:id/name form, so the message names the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
