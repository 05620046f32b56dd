/*
 * Dagger factory for RatingsCache; get passes to newInstance, which calls the no-argument
 * constructor, so every call yields a separate RatingsCache.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingsCache_Factory implements Factory<RatingsCache> {
  @Override
  public RatingsCache get() {
    return newInstance();
  }

  public static RatingsCache newInstance() {
    return new RatingsCache();
  }

  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final RatingsCache_Factory INSTANCE = new RatingsCache_Factory();
  }
}
