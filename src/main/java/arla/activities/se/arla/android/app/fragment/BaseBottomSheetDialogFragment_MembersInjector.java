/*
 * Injects only the tracker field of BaseBottomSheetDialogFragment. Unlike the other fragment
 * injectors in this package, it writes that field itself rather than going through
 * CoreBaseFragment_MembersInjector.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ITracker> trackerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<ITracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static helper that assigns the field directly, usable with a tracker the caller already holds.
   */
  public static void injectTracker(BaseBottomSheetDialogFragment instance, ITracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }
}
