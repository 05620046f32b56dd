/*
 * Hilt module that builds the app-wide RecipeDatabase from the application context.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import android.os.Looper
import arla.activities.se.arla.android.util.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.createRecipeDatabase
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object RecipeDatabaseModule {
    /**
     * Singleton scope means createRecipeDatabase runs once, and later injections reuse that
     * instance.
     */
    @Provides
    @Singleton
    fun provideRecipeDatabase(@ApplicationContext context: Context): RecipeDatabase {
        // The main-thread check runs only in debug builds, and Kotlin's assert throws only when
        // JVM assertions are enabled.
        if (AppConfig.isDebug()) {
            // The database is expected to be created on the main thread
            assert(Looper.myLooper() == Looper.getMainLooper())
        }

        return createRecipeDatabase(context)
    }
}
