/*
 * Exposes DiscoverViewModel's KeyModule.provide as a Dagger factory: get boxes the true it
 * returns. InstanceHolder holds one shared factory, which the JVM creates when InstanceHolder is
 * first touched.
 */
package arla.activities.se.arla.android.app.screens.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DiscoverViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final DiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
