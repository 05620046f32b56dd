/*
 * Supplies the KeyModule's boolean through the Factory interface by delegating to
 * KeyModule.provide().
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookbookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed to Boolean to meet Factory's return type.
    return provide();
  }

  public static boolean provide() {
    return CookbookDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final CookbookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookbookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
