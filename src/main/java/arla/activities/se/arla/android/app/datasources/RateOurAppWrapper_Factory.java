/*
 * Dagger factory for RateOurAppWrapper that builds a new instance with the no-argument constructor
 * on each get call.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateOurAppWrapper_Factory implements Factory<RateOurAppWrapper> {
  @Override
  public RateOurAppWrapper get() {
    return newInstance();
  }

  public static RateOurAppWrapper newInstance() {
    return new RateOurAppWrapper();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded; the factory has no
   * state to share.
   */
  public static final class InstanceHolder {
    public static final RateOurAppWrapper_Factory INSTANCE = new RateOurAppWrapper_Factory();
  }
}
