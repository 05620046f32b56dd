/*
 * Injects the tracker field of CoreBaseFragment. Several other fragment injectors here also call
 * its static injectTracker, since their fragments inherit that field.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CoreBaseFragment_MembersInjector implements MembersInjector<CoreBaseFragment> {
  private final Provider<ITracker> trackerProvider;

  public CoreBaseFragment_MembersInjector(Provider<ITracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Renaming or retyping this field affects every injector that calls this method.
   */
  public static void injectTracker(CoreBaseFragment instance, ITracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(CoreBaseFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }
}
