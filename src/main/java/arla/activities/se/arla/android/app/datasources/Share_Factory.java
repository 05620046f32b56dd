/*
 * Dagger factory for Share; each get call returns a newly constructed Share.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Share_Factory implements Factory<Share> {
  @Override
  public Share get() {
    return newInstance();
  }

  public static Share newInstance() {
    return new Share();
  }

  /**
   * One shared stateless factory, created on first access to this holder class.
   */
  public static final class InstanceHolder {
    public static final Share_Factory INSTANCE = new Share_Factory();
  }
}
