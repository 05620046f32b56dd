/*
 * Exposes DiscoverResultsViewModel's KeyModule.provide as a Dagger factory, with get boxing the
 * true it returns. InstanceHolder keeps one shared factory, which the JVM creates on first use of
 * InstanceHolder. The static provide gives the same value without a factory instance.
 */
package arla.activities.se.arla.android.app.screens.discoverresults;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DiscoverResultsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final DiscoverResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
