/*
 * Runs ShoppingListBuySelfFragment's member injection the first time inject() is called, using the
 * component of this instance; the injected flag turns later calls into no-ops.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds ShoppingListBuySelfFragment injection on top of CoreBaseFragment, with its own flag.
 */
public abstract class Hilt_ShoppingListBuySelfFragment extends CoreBaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // Flipped first, so a throwing injection is not attempted again.
      injected = true;
      ((ShoppingListBuySelfFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShoppingListBuySelfFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
