/*
 * Builds a UserProfileRepository from a single user profile and a coroutine dispatcher, both
 * fetched from providers.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.SingleUserProfile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  public Provider<SingleUserProfile> profileProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public UserProfileRepository get() {
    // Both providers are queried on each call, so every repository gets whatever instances the
    // providers return at that moment.
    return newInstance(profileProvider.get(), dispatcherProvider.get());
  }

  public static UserProfileRepository newInstance(SingleUserProfile profile,
      CoroutineDispatcher dispatcher) {
    return new UserProfileRepository(profile, dispatcher);
  }
}
