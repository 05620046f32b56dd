/*
 * Hilt entry point installed in the application-wide singleton component, which
 * Hilt_NewAlarmReceiver looks up from the context to fill a NewAlarmReceiver's fields.
 */
package arla.activities.se.arla.android.util.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = {SingletonComponent.class})
@OriginatingElement(
    topLevelClass = NewAlarmReceiver.class
)
public interface NewAlarmReceiver_GeneratedInjector {
    void inject(NewAlarmReceiver receiverNewAlarm);
}
