/*
 * Dagger factory for SUPBinding that constructs a new object through the no-argument constructor
 * on every get.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SUPBinding_Factory implements Factory<SUPBinding> {
  @Override
  public SUPBinding get() {
    return newInstance();
  }

  /**
   * Static, so callers can build a SUPBinding without a factory instance.
   */
  public static SUPBinding newInstance() {
    return new SUPBinding();
  }

  public static final class InstanceHolder {
    public static final SUPBinding_Factory INSTANCE = new SUPBinding_Factory();
  }
}
