/*
 * Wraps an inflated search bar layout whose root is a FrameLayout and keeps direct references to
 * eight of its child views, so callers read fields instead of repeating view lookups. inflate
 * turns the layout resource into a view tree and passes it to bind. bind resolves each child by
 * resource ID in a fixed order, then either builds the binding or throws an exception naming the
 * first ID it could not find. All fields are final and set only by the constructor, so a binding
 * never changes after it is built.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout leadingContainer;

  @NonNull
  public final FrameLayout trailingContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final FrameLayout clearContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found under the root.
   */
  public SearchBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout leadingContainer,
      @NonNull FrameLayout trailingContainer, @NonNull LinearLayout filterContainer,
      @NonNull FrameLayout clearContainer, @NonNull View divider,
      @NonNull FrameLayout inputContainer, @NonNull AppCompatEditText searchInput,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.leadingContainer = leadingContainer;
    this.trailingContainer = trailingContainer;
    this.filterContainer = filterContainer;
    this.clearContainer = clearContainer;
    this.divider = divider;
    this.inputContainer = inputContainer;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step, so with attachToParent false the view stays detached for
    // the caller to add later.
    View root = inflater.inflate(2131558662, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path below, so reaching the return
    // inside it means all eight views were found.
    missingId: {
      id = 2131361984;
      FrameLayout leadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingContainer == null) {
        break missingId;
      }

      id = 2131362183;
      FrameLayout trailingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingContainer == null) {
        break missingId;
      }

      id = 2131362331;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = 2131362629;
      FrameLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = 2131362630;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362631;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = 2131362632;
      // findChildViewById is generic, so a view with this ID but another class fails with
      // ClassCastException here rather than reaching the missing-view error.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362635;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root itself is not searched for, only cast; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new SearchBarBinding((FrameLayout) rootView, leadingContainer, trailingContainer,
          filterContainer, clearContainer, divider, inputContainer, searchInput, searchIcon);
    }
    // id still holds the value assigned just before the failed lookup, so this names the first
    // missing view; for example, a root lacking only the clear container is reported by that
    // container's name, and the four views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
