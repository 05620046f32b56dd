/*
 * Builds a PreferenceRepository by fetching one IUserPreferences from its provider in get();
 * newInstance accepts an already fetched value.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.IUserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceRepository_Factory implements Factory<PreferenceRepository> {
  // This field must be assigned before get() is called, because get() dereferences it without a
  // null check.
  public Provider<IUserPreferences> preferencesProvider;

  @Override
  public PreferenceRepository get() {
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceRepository newInstance(IUserPreferences preferences) {
    return new PreferenceRepository(preferences);
  }
}
