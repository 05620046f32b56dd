/*
 * Qualifier marking which Database binding holds user preferences.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserPreferenceDatabase
