/*
 * Binds a layout with a LinearLayout root to four of its views: an icon, a title, a container and
 * a second image. inflate builds the tree from a layout resource and passes the root to bind. bind
 * finds each view by id in field order and builds the binding only when all four exist; otherwise
 * it throws NullPointerException naming the first one missing.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPageWelcomeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView arrowIcon;

  public MyPageWelcomeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull LinearLayout contentContainer,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558633, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * After a null lookup, the break leaves id at that lookup's id, which becomes the resource name
   * in the exception. A view of the wrong class fails earlier, with ClassCastException at its
   * assignment. A root that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static MyPageWelcomeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361896;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361964;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362835;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362843;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      return new MyPageWelcomeViewBinding((LinearLayout) rootView, iconImage, titleText,
          contentContainer, arrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
