/*
 * Assigns the alarmsRepository field of a NewAlarmReceiver. injectMembers itself sets nothing, so
 * the field is filled only through the static injectAlarmsRepository.
 */
package arla.activities.se.arla.android.util.alarm;

import arla.activities.se.arla.android.app.repositories.IAlarmsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewAlarmReceiver_MembersInjector implements MembersInjector<NewAlarmReceiver> {
  /**
   * Leaves the instance unchanged.
   */
  @Override
  public void injectMembers(NewAlarmReceiver instance) {

  }

  public static void injectAlarmsRepository(NewAlarmReceiver instance,
      IAlarmsRepository alarmsRepository) {
    instance.alarmsRepository = alarmsRepository;
  }
}
