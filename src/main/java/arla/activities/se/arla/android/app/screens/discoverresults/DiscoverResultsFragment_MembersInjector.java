/*
 * Injects DiscoverResultsFragment's one field. The constructor stores a provider for the user
 * profile repository. injectMembers reads a value from that provider on each call and assigns it
 * to the fragment's userProfileRepository field.
 */
package arla.activities.se.arla.android.app.screens.discoverresults;

import arla.activities.se.arla.android.app.repositories.IUserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverResultsFragment_MembersInjector implements MembersInjector<DiscoverResultsFragment> {
  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  public DiscoverResultsFragment_MembersInjector(
      Provider<IUserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  /**
   * Static, so a caller that already holds a repository can assign it without a provider. It
   * writes the field directly, so any earlier value is replaced.
   */
  public static void injectUserProfileRepository(DiscoverResultsFragment instance,
      IUserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  @Override
  public void injectMembers(DiscoverResultsFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice assigns whatever
    // the provider returns the second time.
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
  }
}
