/*
 * Binds the views of one result row: a description, a recipe name, a time-and-counter text, a
 * FlowLayout, a SquareImageView and a progress bar, all inside a RelativeLayout root. inflate
 * inflates the layout and calls bind. bind finds the six children by id in a fixed order and
 * either returns a complete binding or throws, naming the first one that is missing.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.flow.FlowLayout;
import arla.activities.se.arla.android.widget.image.SquareImageView;

import arla.activities.R;

public final class EmptyFridgeResultViewHolderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView description;

  public final FlowLayout image;

  public final SquareImageView imageProduct;

  public final ProgressBar imageProgressBar;

  public final TextView recipeName;

  public final TextView timeAndCheckCounter;

  public EmptyFridgeResultViewHolderBinding(RelativeLayout rootView,
      TextView description, FlowLayout image,
      SquareImageView imageProduct, ProgressBar imageProgressBar,
      TextView recipeName, TextView timeAndCheckCounter) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.imageProduct = imageProduct;
    this.imageProgressBar = imageProgressBar;
    this.recipeName = recipeName;
    this.timeAndCheckCounter = timeAndCheckCounter;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EmptyFridgeResultViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that parent can supply its layout parameters; it is added
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFridgeResultViewHolderBinding bind(View rootView) {
    int id;
    // Breaking out of this block on the first null lookup leaves id holding that view's id, which
    // the code after the block turns into a name.
    missingId: {
      id = 2131362019;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362229;
      FlowLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This lookup uses the R.id.image constant rather than a numeric literal; on failure the
      // message still reports it by resource name through getResourceName.
      id = R.id.image;
      SquareImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = 2131362554;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = 2131362575;
      TextView recipeName = ViewBindings.findChildViewById(rootView, id);
      if (recipeName == null) {
        break missingId;
      }

      id = 2131362582;
      TextView timeAndCheckCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeAndCheckCounter == null) {
        break missingId;
      }

      // Reached only once all six views were found; rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new EmptyFridgeResultViewHolderBinding((RelativeLayout) rootView, description, image,
          imageProduct, imageProgressBar, recipeName, timeAndCheckCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
