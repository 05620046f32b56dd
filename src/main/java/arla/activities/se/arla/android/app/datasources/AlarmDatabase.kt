/*
 * Qualifier that DBModule uses to tag its alarm Realm Database binding.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AlarmDatabase
