/*
 * Exposes KeyModule.provide() as a Factory of Boolean; a single shared factory instance is
 * available through InstanceHolder.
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
public final class CookbooksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CookbooksViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final CookbooksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookbooksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
