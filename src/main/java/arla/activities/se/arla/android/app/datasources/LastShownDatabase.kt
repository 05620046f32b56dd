/*
 * Dagger qualifier for telling database bindings apart; binary retention hides it from runtime
 * reflection.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class LastShownDatabase
