/*
 * Dagger qualifier annotation, kept in class files but invisible to runtime reflection.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class RecipeStateDatabase
