/*
 * Declares the FragmentComponent entry point that carries out member injection on
 * ShoppingListBuySelfFragment.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShoppingListBuySelfFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShoppingListBuySelfFragment_GeneratedInjector {
  void inject(ShoppingListBuySelfFragment shoppingListBuySelfFragment);
}
