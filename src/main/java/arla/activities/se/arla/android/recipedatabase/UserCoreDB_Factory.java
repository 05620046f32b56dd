/*
 * Supplies UserCoreDB objects to Dagger by wrapping a UserCoreDatabase taken from an injected
 * provider; the static method builds one directly.
 */
package arla.activities.se.arla.android.recipedatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCoreDB_Factory implements Factory<UserCoreDB> {

  /**
   * Must be assigned before get() runs, or get() throws a NullPointerException.
   */
  public Provider<UserCoreDatabase> databaseProvider;

  public static UserCoreDB createUserCoreDB(UserCoreDatabase database) {
    return new UserCoreDB(database);
  }

  @Override
  public UserCoreDB get() {
    // Each call builds a new UserCoreDB around whatever database the provider returns.
    return createUserCoreDB(databaseProvider.get());
  }
}
