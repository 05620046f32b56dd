/*
 * Builds a ConstantsRepository that needs no dependencies; both get() and newInstance() return a
 * new instance on every call.
 */
package arla.activities.se.arla.android.app.repositories;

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
public final class ConstantsRepository_Factory implements Factory<ConstantsRepository> {
  @Override
  public ConstantsRepository get() {
    return newInstance();
  }

  public static ConstantsRepository newInstance() {
    return new ConstantsRepository();
  }

  // INSTANCE is created once, when InstanceHolder is first used, so callers can share one factory
  // instead of making new ones.
  public static final class InstanceHolder {
    public static final ConstantsRepository_Factory INSTANCE = new ConstantsRepository_Factory();
  }
}
