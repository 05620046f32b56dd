/*
 * Dagger qualifier that marks bindings as belonging to ShoppingListDatabase.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ShoppingListDatabase
