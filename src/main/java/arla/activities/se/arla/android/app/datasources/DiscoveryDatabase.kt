/*
 * Dependency-injection qualifier, kept in compiled binaries, for telling apart bindings of the
 * same type.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DiscoveryDatabase
