package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  /**
   * Assigns tracker directly, so the field must stay non-private and keep its name.
   */
  public static void injectTracker(BaseBottomSheetDialogFragment instance, ITracker tracker) {
    instance.tracker = tracker;
  }
}
