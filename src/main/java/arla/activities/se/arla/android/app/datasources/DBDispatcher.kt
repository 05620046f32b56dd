/*
 * Qualifier for the coroutine dispatcher that every Database in DBModule is built with.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DBDispatcher
