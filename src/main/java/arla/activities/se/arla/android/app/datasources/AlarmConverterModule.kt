/*
 * Hilt module, installed in the singleton component, that supplies an AlarmsWrapper wherever an
 * IAlarmConverter is injected.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AlarmConverterModule {

    @Binds
    abstract fun bindsAlarmConverter(alarmConverter: AlarmsWrapper): IAlarmConverter
}
