/*
 * Dagger factory for IUserPreferences: get pulls a Database from databaseProvider and hands it to
 * UserPreferenceModule.INSTANCE.provideUserPreferences, whose result must not be null.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferenceModule_ProvideUserPreferencesFactory implements Factory<IUserPreferences> {
  /**
   * Dereferenced on every get, so it must be assigned before first use.
   */
  public Provider<Database> databaseProvider;

  @Override
  public IUserPreferences get() {
    return provideUserPreferences(databaseProvider.get());
  }

  public static IUserPreferences provideUserPreferences(Database database) {
    return Preconditions.checkNotNullFromProvides(UserPreferenceModule.INSTANCE.provideUserPreferences(database));
  }
}
