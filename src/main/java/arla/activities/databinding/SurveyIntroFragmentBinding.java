/*
 * Binds the survey_intro_fragment layout: a FrameLayout root with fifteen required children. They
 * are a heading, subheading, title, caption and label; three option texts and an options
 * container; a badge, icon and image; a spacer; and content and button containers. inflate creates
 * the views and passes the root to bind, which fetches each child by id and returns a binding only
 * when all fifteen were found. A single absent view makes bind throw and name that view, so
 * callers get every field or none.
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

public final class SurveyIntroFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Typed only as View, so whatever widget carries the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView title;

  /**
   * Assigns fields as given without checks; bind is where their presence is verified.
   */
  public SurveyIntroFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge, @NonNull LinearLayout buttonContainer, @NonNull TextView caption, @NonNull LinearLayout content, @NonNull TextView heading, @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView label, @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3, @NonNull LinearLayout optionsContainer, @NonNull View spacer, @NonNull TextView subheading, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.buttonContainer = buttonContainer;
    this.caption = caption;
    this.content = content;
    this.heading = heading;
    this.icon = icon;
    this.image = image;
    this.label = label;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.optionsContainer = optionsContainer;
    this.spacer = spacer;
    this.subheading = subheading;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view out of the parent while still taking its layout
    // parameters; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.survey_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in alphabetical id order, badge first and title last. id tracks the
    // current one, so after a break it names the first absent view; for example, a layout lacking
    // both option2 and title reports option2.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so any other root type throws
      // ClassCastException. The argument order must match the constructor, since many neighbouring
      // parameters share the type TextView or ImageView and a swap would still compile.
      return new SurveyIntroFragmentBinding((FrameLayout) rootView, badge, buttonContainer, caption, content, heading, icon, image, label, option1, option2, option3, optionsContainer, spacer, subheading, title);
    }
    // Built only after a break, from the id of the missing view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
