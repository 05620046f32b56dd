/*
 * Exposes KeyModule.provide as a Dagger factory: get boxes the true it returns into a Boolean.
 * InstanceHolder keeps one shared factory, which the JVM creates the first time InstanceHolder is
 * used. The static provide lets callers get the same value without any factory object.
 */
package arla.activities.se.arla.android.app.screens.cookingmode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookingModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CookingModeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final CookingModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookingModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
