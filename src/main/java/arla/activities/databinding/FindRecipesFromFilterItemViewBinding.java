/*
 * Binds a list item layout with a RelativeLayout root that holds an icon image, a FrameLayout
 * around it and a text label. inflate creates the views and hands the root to bind, which searches
 * for the three children in order and fails with a NullPointerException naming the first missing
 * one. A binding produced this way holds non-null references to all four views.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.R;

public final class FindRecipesFromFilterItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView label;

  public FindRecipesFromFilterItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout iconContainer, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindRecipesFromFilterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params while still returning
    // the item's own root.
    View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      // Item views in a list are normally added by their container, so callers would pass false
      // here; true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindRecipesFromFilterItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id then names the view that was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362279;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362441;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when icon, icon container and label were all found; the root is cast to
      // RelativeLayout.
      return new FindRecipesFromFilterItemViewBinding((RelativeLayout) rootView, icon, iconContainer,
          label);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
