/*
 * Dagger qualifier marking the CoroutineDispatcher bound to Dispatchers.Main.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
