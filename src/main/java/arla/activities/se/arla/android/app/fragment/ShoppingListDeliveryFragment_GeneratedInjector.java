/*
 * Entry point installed in FragmentComponent that injects a ShoppingListDeliveryFragment, as
 * invoked from Hilt_ShoppingListDeliveryFragment.inject.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShoppingListDeliveryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShoppingListDeliveryFragment_GeneratedInjector {
  void inject(ShoppingListDeliveryFragment shoppingListDeliveryFragment);
}
