/*
 * Dagger qualifier marking the CoroutineDispatcher bound to Dispatchers.IO.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IODispatcher
