/*
 * Dagger factory for UserCoreDatabase that takes no inputs: each get calls
 * UserCoreDatabaseModule.INSTANCE.provideUserCoreDatabase and rejects a null result.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCoreDatabaseModule_ProvidesUserCoreDatabaseFactory implements Factory<UserCoreDatabase> {
  @Override
  public UserCoreDatabase get() {
    return provideUserCoreDatabase();
  }

  public static UserCoreDatabase provideUserCoreDatabase() {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(UserCoreDatabaseModule.INSTANCE.provideUserCoreDatabase());
  }

  /**
   * The factory has no fields, so one shared instance is enough.
   */
  public static final class InstanceHolder {
    public static final UserCoreDatabaseModule_ProvidesUserCoreDatabaseFactory INSTANCE = new UserCoreDatabaseModule_ProvidesUserCoreDatabaseFactory();
  }
}
